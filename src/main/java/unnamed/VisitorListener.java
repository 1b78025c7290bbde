package unnamed;

import java.util.List;

/**
 * Result of opening a conversation: its agent (null while queueing), its key and its messages.
 */
public interface VisitorListener extends ErrorListener {
    void onSession(VisitorInfo agent, String conversationKey, List<ChatMessage> messages);
}
