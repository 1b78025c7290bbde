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
    public void onError(int code, String error) {
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Stores the fetch time and the raw JSON under PREF_NAME before parsing into the widget
        // config. A null callback skips only the success notification.
        session.storage.putLong(ChatClient.PREF_NAME, System.currentTimeMillis());
        session.storage.putString(ChatClient.PREF_NAME, result.toString());
        JsonParser.parse(session.getWidgetConfig(), result, session.storage, ChatClient.PREF_NAME);
        if (callback != null) {
            ChatClient.runOnCallbackThread(session, new NotifySuccessTask(this));
        }
    }
}
