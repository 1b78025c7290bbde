package unnamed;

/**
 * Failure half of every chat callback: the code and the message of a failed call.
 */
public interface ErrorListener {
    void onFailure(int code, String message);
}
