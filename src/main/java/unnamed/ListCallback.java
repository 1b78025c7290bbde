package unnamed;

import java.util.List;

/**
 * Result of a call that answers with messages.
 */
public interface ListCallback extends ErrorListener {
    void onSuccess(List<ChatMessage> messages);
}
