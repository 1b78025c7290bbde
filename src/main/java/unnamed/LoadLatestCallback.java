package unnamed;

/**
 * Opens the current client's conversation.
 */
class LoadLatestCallback extends SessionReadyCallback {
    final MeiQiaClient client;
    final VisitorListener listener;

    LoadLatestCallback(MeiQiaClient client, VisitorListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    void onReady() {
        client.fetchConversation(listener);
    }
}
