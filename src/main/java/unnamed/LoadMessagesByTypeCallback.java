package unnamed;

/**
 * Opens the conversation of the client bound to the given customized id.
 */
class LoadMessagesByTypeCallback extends SessionReadyCallback {
    final MeiQiaClient client;
    final String customizedId;
    final VisitorListener listener;

    LoadMessagesByTypeCallback(MeiQiaClient client, String customizedId, VisitorListener listener) {
        this.client = client;
        this.customizedId = customizedId;
        this.listener = listener;
    }

    @Override
    void onReady() {
        client.setScheduleRule(customizedId, null);
        client.fetchConversation(listener);
    }
}
