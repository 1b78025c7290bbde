package unnamed;

/**
 * Delivers the captured error code and message to the callback wrapped by the parent
 * PostingProgressCallback.
 */
class ErrorTask implements Runnable {
    final PostingProgressCallback parent;
    final int code;
    final String message;

    ErrorTask(PostingProgressCallback parent, int code, String message) {
        this.parent = parent;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        parent.callback.onFailure(code, message);
    }
}
