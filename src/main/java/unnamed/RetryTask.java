package unnamed;

/**
 * Delivers a progress value, held in code, to the callback wrapped by PostingProgressCallback.
 */
class RetryTask implements Runnable {
    final PostingProgressCallback parent;
    final int code;

    RetryTask(PostingProgressCallback parent, int code) {
        this.parent = parent;
        this.code = code;
    }

    @Override
    public void run() {
        parent.callback.onProgress(code);
    }
}
