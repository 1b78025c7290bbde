package unnamed;

class RegistrationCallbackWrapper implements AlertListener {
    final ErrorCallback callback;
    final String key;
    final ChatClient owner;

    RegistrationCallbackWrapper(ChatClient chatClient, String str, ErrorCallback errorCallback) {
        this.owner = chatClient;
        this.key = str;
        this.callback = errorCallback;
    }

    @Override // unnamed.AlertListener
    public void onFailure(int i, String str) {
        if (this.callback != null) {
            this.callback.onFailure(i, str);
        }
    }

    @Override // unnamed.AlertListener
    public void onSuccess(boolean z, String str, String str2, String str3, String str4, String str5, String str6) {
        // The row is written on the calling thread before the main-thread notice, so the callback
        // sees it stored.
        String sessionId = this.owner.storage.O000000o();
        // The third argument goes in second position and the first argument goes third.
        SessionParams params = new SessionParams(sessionId, this.key, str2, str, str3, str4, str5, str6);
        this.owner.dataStore.insert(params);
        ChatClient.postToMain(this.owner, new NotifySuccessRunnable(this, str2));
    }
}
