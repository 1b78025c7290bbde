package unnamed;

/**
 * Opens the conversation of the client with the given id.
 */
class LoadMessagesCallback extends SessionReadyCallback {
    final MeiQiaClient client;
    final String tag;
    final VisitorListener listener;

    LoadMessagesCallback(MeiQiaClient client, String tag, VisitorListener listener) {
        this.client = client;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    void onReady() {
        client.setScheduleRule(null, tag);
        client.fetchConversation(listener);
    }
}
