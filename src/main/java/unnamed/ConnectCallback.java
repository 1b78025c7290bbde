package unnamed;

/**
 * Result of a call that updates the client or its connection.
 */
public interface ConnectCallback extends MessageCallback {
}
