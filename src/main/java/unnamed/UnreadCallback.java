package unnamed;

import java.util.List;

/**
 * Hands the client's unread messages to the caller.
 */
class UnreadCallback implements ListCallback {
    final MeiQiaClient client;
    final ListCallback listener;

    UnreadCallback(MeiQiaClient client, ListCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<ChatMessage> messages) {
        listener.onSuccess(messages);
    }

    @Override
    public void onFailure(int code, String message) {
        listener.onFailure(code, message);
    }
}
