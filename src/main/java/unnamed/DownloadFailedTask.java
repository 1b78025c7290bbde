/*
 * Runnable that, when run, reports failure code 20000 with the message "download file failed" to
 * the held callback.
 */
package unnamed;

class DownloadFailedTask implements Runnable {
    final ChatClient session;
    final ProgressReportingCallback callback;

    DownloadFailedTask(ChatClient session, ProgressReportingCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(20000, "download file failed");
    }
}
