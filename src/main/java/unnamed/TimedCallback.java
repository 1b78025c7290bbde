package unnamed;

class TimedCallback implements StringCallback {
    final ChatClient session;
    final long timestamp;
    final StringCallback callback;

    TimedCallback(ChatClient session, long timestamp, StringCallback callback) {
        this.session = session;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        // Errors are called directly on the current thread, while success is posted through
        // postToMain.
        callback.onFailure(code, message);
    }

    @Override
    public void onSuccess(String response) {
        // Marks the session active with the timestamp captured at construction, not the response
        // time, before posting success.
        session.markActive(timestamp);
        ChatClient.postToMain(session, new UpdateTask(this, response));
    }
}
