/*
 * Runs on the main thread after ForwardingCallback posts it, and reports a successful connect to
 * the wrapped callback, which is never null here.
 */
package unnamed;

class CallbackDispatchRunnable implements Runnable {
    final ForwardingCallback parent;

    CallbackDispatchRunnable(ForwardingCallback callback) {
        this.parent = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.callback.onSuccess();
    }
}
