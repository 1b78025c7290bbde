package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an opened conversation to the caller's listener: its agent, its key and its messages.
 */
class ConversationCallback implements ApiClient.ConversationCallback {
    final MeiQiaClient client;
    final VisitorListener listener;

    ConversationCallback(MeiQiaClient client, VisitorListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean queueing, VisitorInfo agent, ChatRecord conversation, List<ChatMessage> messages) {
        listener.onSession(agent, conversation == null ? null : conversation.getKey(),
                messages == null ? new ArrayList<ChatMessage>() : messages);
    }

    @Override
    public void onFailure(int code, String message) {
        listener.onFailure(code, message);
    }
}
