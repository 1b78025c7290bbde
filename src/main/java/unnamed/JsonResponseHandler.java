package unnamed;

import org.json.JSONObject;

class JsonResponseHandler implements ApiClient.JsonResultCallback {
    final ChatClient session;
    final MessageCallback callback;

    JsonResponseHandler(ChatClient session, MessageCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String error) {
        if (callback != null) {
            callback.onFailure(code, error);
        }
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Stores the fetch time and the raw JSON for the current client before parsing into the
        // widget config. A null callback skips only the success notification.
        session.storage.putLong(ChatClient.currentClient, "enterprise_time", System.currentTimeMillis());
        session.storage.putString(ChatClient.currentClient, "enterprise_config", result.toString());
        JsonParser.parse(session.getWidgetConfig(), result, session.storage, ChatClient.currentClient);
        if (callback != null) {
            ChatClient.postToMain(session, new NotifySuccessTask(this));
        }
    }
}
