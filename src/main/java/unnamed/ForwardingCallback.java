/*
 * Wraps a connect callback so that success is reported on the main thread through
 * CallbackDispatchRunnable. Failure is forwarded directly on the reporting thread.
 */
package unnamed;

class ForwardingCallback implements ConnectCallback {
    final ConnectCallback callback;
    final ChatClient owner;

    ForwardingCallback(ChatClient chatClient, ConnectCallback connectCallback) {
        this.owner = chatClient;
        this.callback = connectCallback;
    }

    @Override // unnamed.ConnectCallback
    public void onSuccess() {
        // Nothing is posted without a callback, which is why CallbackDispatchRunnable calls it
        // without checking for null.
        if (this.callback != null) {
            ChatClient.postToMain(this.owner, new CallbackDispatchRunnable(this));
        }
    }

    @Override // unnamed.ConnectCallback
    public void onFailure(int i, String str) {
        if (this.callback != null) {
            this.callback.onFailure(i, str);
        }
    }
}
