/*
 * Runnable that delivers the client id chosen by RegistrationCallbackWrapper to its callback on
 * the main thread, and does nothing when no callback was supplied.
 */
package unnamed;

class NotifySuccessRunnable implements Runnable {
    final RegistrationCallbackWrapper parent;
    final String value;

    NotifySuccessRunnable(RegistrationCallbackWrapper wrapper, String str) {
        this.parent = wrapper;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.parent.callback != null) {
            this.parent.callback.onSuccess(this.value);
        }
    }
}
