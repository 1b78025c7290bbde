package unnamed;

/**
 * Forwards success, error and progress to the wrapped callback. Each is posted through
 * postToMain rather than called directly.
 */
class PostingProgressCallback implements ProgressReportingCallback {
    final ChatClient session;
    final ProgressReportingCallback callback;

    PostingProgressCallback(ChatClient session, ProgressReportingCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        ChatClient.postToMain(session, new SuccessPostTask(this));
    }

    @Override
    public void onFailure(int code, String message) {
        ChatClient.postToMain(session, new ErrorTask(this, code, message));
    }

    @Override
    public void onProgress(int progress) {
        ChatClient.postToMain(session, new RetryTask(this, progress));
    }
}
