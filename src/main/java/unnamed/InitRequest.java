package unnamed;

import android.content.Context;

/**
 * The init job: once the server has answered with the client, it becomes the current client and
 * the SDK counts as initialized.
 */
class InitRequest implements ErrorCallback {
    final Context context;
    final ErrorCallback callback;
    final boolean keyChanged;

    InitRequest(Context context, ErrorCallback callback, boolean keyChanged) {
        this.context = context;
        this.callback = callback;
        this.keyChanged = keyChanged;
    }

    @Override
    public void onSuccess(String clientId) {
        ChatClient requester = MeiQiaClient.requester;
        requester.restoreSession(requester.dataStore.findSessionByTag(clientId));
        MeiQiaClient.initialized = true;
        callback.onSuccess(clientId);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
