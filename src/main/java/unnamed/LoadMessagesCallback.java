package unnamed;

/**
 * Selects the session of the given client id (or customized id), then opens its conversation.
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
        client.selectSession(tag, new MessageCallback() {
            @Override
            public void onSuccess() {
                client.fetchConversation(listener);
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }
}
