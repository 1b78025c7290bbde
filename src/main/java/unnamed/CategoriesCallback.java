package unnamed;

import org.json.JSONObject;

class CategoriesCallback implements ApiClient.JsonResultCallback {

    final ChatClient owner;
    final EventListener callback;

    CategoriesCallback(final ChatClient chatClient, final EventListener eventListener) {
        owner = chatClient;
        callback = eventListener;

    }

    @Override
    public final void onFailure(int failureCode, String message) {
        callback.onFailure(failureCode, message);

    }

    @Override
    public final void onSuccess(JSONObject object) {

        // The JSON is passed on unread; categories are extracted in the posted task, while
        // failures are reported at once.
        ChatClient.postToMain(owner, new CategoriesTask(this,object));
    }
}
