package unnamed;

/**
 * Result of a call that may report its progress before it ends.
 */
public interface ProgressReportingCallback extends MessageCallback {
    void onProgress(int progress);
}
