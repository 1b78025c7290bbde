package unnamed;

/**
 * Forwards success, error and progress to the wrapped callback. Each is posted through
 * postToMain rather than called directly.
 */
class PostingCallback2 implements ErrorCallback2 {
    final ChatClient session;
    final ErrorCallback2 callback;

    PostingCallback2(ChatClient session, ErrorCallback2 callback) {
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
