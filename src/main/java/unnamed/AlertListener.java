package unnamed;

/**
 * Result of registering or looking up a client: whether it is new, then its token, id, version,
 * source, referrer and extra data.
 */
public interface AlertListener extends ErrorListener {
    void onSuccess(boolean isNew, String token, String clientId, String version, String source, String referrer, String extra);
}
