package unnamed;

/**
 * Delivers success to the callback wrapped by the parent PostingCallback2.
 */
class SuccessPostTask implements Runnable {
    final PostingCallback2 parent;

    SuccessPostTask(PostingCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onSuccess();
    }
}
