/*
 * Runnable that, when run, reports a failure with code -1 and the text GeneralSecurityException to
 * its listener.
 */
package unnamed;

class ErrorNotifier implements Runnable {
    final ApiClient owner;
    final ErrorListener listener;

    ErrorNotifier(ApiClient owner, ErrorListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onFailure(-1, "GeneralSecurityException");
    }
}
