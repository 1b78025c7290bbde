/*
 * Runnable that, when run, reports failure code 20005 with the message "sdcard is not available"
 * to the held callback.
 */
package unnamed;

class SdcardErrorTask implements Runnable {
    final ChatClient session;
    final ProgressReportingCallback callback;

    SdcardErrorTask(ChatClient session, ProgressReportingCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(20005, "sdcard is not available");
    }
}
