/*
 * Main-thread half of ConnectRequestCallback's success path: binds the current client's session
 * under the stored key, then notifies the original callback if there is one.
 */
package unnamed;

class ConnectSuccessRunnable implements Runnable {
    final ConnectRequestCallback parent;

    ConnectSuccessRunnable(ConnectRequestCallback callback) {
        this.parent = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Binding comes first, so the session is already bound when onSuccess runs.
        this.parent.owner.storage.bindSession(ChatClient.currentClient, this.parent.key);
        if (this.parent.callback != null) {
            this.parent.callback.onSuccess();
        }
    }
}
