/*
 * Handles the result of a form submission. On success it enables the widget's sound setting and
 * stores has_submitted_form as true for the current client, then posts success through postToMain.
 */
package unnamed;

class FormSubmitCallback implements MessageCallback {
    final ChatClient session;
    final MessageCallback callback;

    FormSubmitCallback(ChatClient session, MessageCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        session.getWidgetConfig().sound.setEnabled(true);
        session.storage.putBoolean(ChatClient.currentClient, "has_submitted_form", true);
        // Storage and sound are updated even when the callback is null; only the notification is
        // skipped.
        if (callback != null) {
            ChatClient.postToMain(session, new SuccessTask(this));
        }
    }

    @Override
    public void onFailure(int code, String error) {
        // Unlike success, failure is passed on directly on the calling thread instead of being
        // posted.
        if (callback != null) {
            callback.onFailure(code, error);
        }
    }
}
