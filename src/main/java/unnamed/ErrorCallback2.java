package unnamed;

/**
 * Result of a call that may report its progress before it ends.
 */
public interface ErrorCallback2 extends MessageCallback {
    void onProgress(int progress);
}
