/*
 * Runnable that delivers the stored response string through onSuccess to the callback wrapped by
 * its TimedCallback parent.
 */
package unnamed;

class UpdateTask implements Runnable {
    final TimedCallback parent;
    final String value;

    UpdateTask(TimedCallback parent, String value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void run() {
        parent.callback.onSuccess(value);
    }
}
