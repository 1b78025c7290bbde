package unnamed;

/**
 * Result of a call that answers with a string.
 */
public interface StringCallback extends ErrorListener {
    void onSuccess(String value);
}
