package unnamed;

/**
 * Result of init or of a client lookup: the client id on success.
 */
public interface ErrorCallback extends StringCallback {
}
