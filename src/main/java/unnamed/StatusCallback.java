package unnamed;

import org.json.JSONObject;

class StatusCallback implements ApiClient.JsonResultCallback {

    final ApiClient.CompletionCallback callback;
    final ChatClient owner;

    StatusCallback(final ChatClient chatClient, final ApiClient.CompletionCallback completionCallback) {
        owner = chatClient;
        callback = completionCallback;

    }

    @Override
    public final void onFailure(int failureCode, String message) {
        callback.onFailure(failureCode, message);

    }


    @Override
    public final void onSuccess(JSONObject object) {
        // Status closed or processed goes to onClosed; any other value, including a missing one,
        // counts as success.
        String stringResult=object.optString("status");
        if ("closed".equals(stringResult) || "processed".equals(stringResult)) {
            callback.onClosed();
            return;
        }
        callback.onSuccess();
    }
}
