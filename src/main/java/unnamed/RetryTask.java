package unnamed;

/**
 * Delivers a progress value, held in code, to the callback wrapped by PostingCallback2.
 */
class RetryTask implements Runnable {
    final PostingCallback2 parent;
    final int code;

    RetryTask(PostingCallback2 parent, int code) {
        this.parent = parent;
        this.code = code;
    }

    @Override
    public void run() {
        parent.callback.onProgress(code);
    }
}
