package unnamed;

class SendErrorTask implements Runnable {
    final SendMessageCallback owner;


    SendErrorTask(SendMessageCallback sendMessageCallback) {
        owner = sendMessageCallback;
    }

    @Override
    public final void run() {
        // Reports the sent message to the listener with code 19998.
        owner.callback.onSuccess(owner.message, 19998);
    }
}
