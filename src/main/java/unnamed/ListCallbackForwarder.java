/*
 * Routes both outcomes of a list request through ChatClient.deliverMessages to the wrapped
 * callback. The error code and message are dropped, so the callback sees only onSuccess.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ListCallbackForwarder implements ListCallback {
    final ChatClient session;
    final ListCallback callback;

    ListCallbackForwarder(ChatClient session, ListCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    // On failure an empty list is delivered instead of the error.
    @Override
    public void onFailure(int code, String error) {
        ChatClient.deliverMessages(session, new ArrayList<ChatMessage>(), callback);
    }

    @Override
    public void onSuccess(List<ChatMessage> messages) {
        // The received list is handed on as is, with no copying or filtering here.
        ChatClient.deliverMessages(session, messages, callback);
    }
}
