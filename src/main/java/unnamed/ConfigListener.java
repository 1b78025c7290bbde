package unnamed;

/**
 * Result of sending one message: the message with its new state, or with the failure.
 */
public interface ConfigListener {
    void onSuccess(ChatMessage message, int state);

    void onFailure(ChatMessage message, int code, String error);
}
