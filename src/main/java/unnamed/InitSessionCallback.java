package unnamed;

/**
 * Init on behalf of a call that needs it: success goes on to the call, failure to its listener.
 */
class InitSessionCallback implements ErrorCallback {
    final MeiQiaClient client;
    final SessionReadyCallback callback;
    final ErrorListener listener;

    InitSessionCallback(MeiQiaClient client, SessionReadyCallback callback, ErrorListener listener) {
        this.client = client;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String clientId) {
        callback.onReady();
    }

    @Override
    public void onFailure(int code, String message) {
        listener.onFailure(code, message);
    }
}
