package unnamed;

/**
 * Delivers the captured error code and message to the callback wrapped by the parent
 * PostingCallback2.
 */
class ErrorTask implements Runnable {
    final PostingCallback2 parent;
    final int code;
    final String message;

    ErrorTask(PostingCallback2 parent, int code, String message) {
        this.parent = parent;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        parent.callback.onFailure(code, message);
    }
}
