/*
 * Wraps a progress callback. Results are posted through postToMain as a ResultTask, while failures
 * go straight to the wrapped callback on the calling thread.
 */
package unnamed;

class ProgressForwarder implements ApiClient.ProgressCallback {
    final ChatClient session;
    final ApiClient.ProgressCallback callback;

    ProgressForwarder(ChatClient session, ApiClient.ProgressCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResult(int result) {
        ChatClient.postToMain(session, new ResultTask(this, result));
    }

    @Override
    public void onFailure(int code, String error) {
        callback.onFailure(code, error);
    }
}
