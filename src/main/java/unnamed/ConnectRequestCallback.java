/*
 * Wraps a connect callback for one key. On success it hops to the main thread, where
 * ConnectSuccessRunnable binds the session before notifying the caller. Failure is passed through
 * at once, on whatever thread reports it.
 */
package unnamed;

class ConnectRequestCallback implements ConnectCallback {
    final ConnectCallback callback;
    final String key;
    final ChatClient owner;

    ConnectRequestCallback(ChatClient chatClient, String str, ConnectCallback connectCallback) {
        this.owner = chatClient;
        this.key = str;
        this.callback = connectCallback;
    }

    @Override // unnamed.ConnectCallback
    public void onSuccess() {
        ChatClient.postToMain(this.owner, new ConnectSuccessRunnable(this));
    }

    @Override // unnamed.ConnectCallback
    public void onFailure(int i, String str) {
        // A null callback is accepted, and failures are then dropped.
        if (this.callback != null) {
            this.callback.onFailure(i, str);
        }
    }
}
