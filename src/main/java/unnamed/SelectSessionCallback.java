package unnamed;

/**
 * The server has found (or made) the client for a key: select it as the session.
 */
class SelectSessionCallback implements ErrorCallback {
    final MeiQiaClient client;
    final MessageCallback callback;

    SelectSessionCallback(MeiQiaClient client, MessageCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String clientId) {
        client.selectSession(clientId, callback);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
