/*
 * Runnable that reports an error code and message to the holder's listener. The listener is read
 * when the task runs, so one cleared in the meantime receives nothing.
 */
package unnamed;

class NotifyErrorRunnable implements Runnable {
    final int code;
    final String message;
    final ServiceHolder owner;

    NotifyErrorRunnable(ServiceHolder holder, int i, String str) {
        this.owner = holder;
        this.code = i;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.callbacks.listener != null) {
            this.owner.callbacks.listener.onFailure(this.code, this.message);
        }
    }
}
