package unnamed;

/**
 * Delivers success to the callback wrapped by the parent PostingProgressCallback.
 */
class SuccessPostTask implements Runnable {
    final PostingProgressCallback parent;

    SuccessPostTask(PostingProgressCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onSuccess();
    }
}
