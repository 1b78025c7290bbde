/*
 * Handles a registration result. On success it stores a SessionParams record built from the stored
 * session id, the construction key and the returned fields, then posts the client id to the
 * callback on the main thread. Failure goes straight to the callback.
 */
package unnamed;

class RegistrationCallbackWrapper implements AlertListener {
    final ErrorCallback callback;
    final String key;
    final ChatClient owner;

    RegistrationCallbackWrapper(ChatClient chatClient, String key, ErrorCallback errorCallback) {
        this.owner = chatClient;
        this.key = key;
        this.callback = errorCallback;
    }

    @Override // unnamed.AlertListener
    public void onFailure(int code, String message) {
        if (this.callback != null) {
            this.callback.onFailure(code, message);
        }
    }

    @Override // unnamed.AlertListener
    public void onSuccess(boolean isNew, String token, String clientId, String version, String source, String referrer, String extra) {
        String sessionId = this.owner.storage.O000000o();
        // SessionParams takes clientId before token, the reverse of their order in this listener
        // method.
        SessionParams params = new SessionParams(sessionId, this.key, clientId, token, version, source, referrer, extra);
        // The insert runs on the reporting thread before the notification is posted, so the record
        // exists by the time the callback sees the id.
        this.owner.dataStore.insert(params);
        ChatClient.postToMain(this.owner, new NotifySuccessRunnable(this, clientId));
    }
}
