package unnamed;

/**
 * Result of a chat call that answers with nothing but success or failure.
 */
public interface MessageCallback extends ErrorListener {
    void onSuccess();
}
