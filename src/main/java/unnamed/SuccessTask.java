/*
 * Runnable that, when run, calls onSuccess on the callback held by its FormSubmitCallback parent.
 */
package unnamed;

class SuccessTask implements Runnable {
    final FormSubmitCallback parent;

    SuccessTask(FormSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onSuccess();
    }
}
