package unnamed;

class TargetTask implements  Runnable {

    final SendMessageCallback2 owner;

    TargetTask(final SendMessageCallback2 sendMessageCallback) {
       owner=sendMessageCallback;
    }

    @Override
    public final void run() {
        // Reports success through the owner's callback, which must be set.
        owner.callback.onSuccess();
    }

}
