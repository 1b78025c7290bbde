package unnamed;

/**
 * Tells the caller the enterprise settings have been fetched.
 */
class EnterpriseCallback implements MessageCallback {
    final MeiQiaClient client;
    final TypingListener listener;

    EnterpriseCallback(MeiQiaClient client, TypingListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onFailure(int code, String message) {
        listener.onFailure(code, message);
    }
}
