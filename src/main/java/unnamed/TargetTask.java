package unnamed;

class TargetTask implements  Runnable {

    final SaveMessageCallback owner;

    TargetTask(final SaveMessageCallback sendMessageCallback) {
       owner=sendMessageCallback;
    }

    @Override
    public final void run() {
        // Reports success through the owner's callback, which must be set.
        owner.callback.onSuccess();
    }

}
