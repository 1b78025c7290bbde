package unnamed;

import java.util.List;

/**
 * Hands the stored messages since a time to the caller.
 */
class MessagesSinceCallback implements ListCallback {
    final MeiQiaClient client;
    final ListCallback listener;

    MessagesSinceCallback(MeiQiaClient client, ListCallback listener) {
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
