package unnamed;

/**
 * Lets joinSession run again once its pause is over.
 */
class JoinSessionRunnable implements Runnable {
    final MeiQiaClient client;

    JoinSessionRunnable(MeiQiaClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.welcomeSent = true;
    }
}
