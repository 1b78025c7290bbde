/*
 * Once a connect attempt finishes, sends the stored params and list through
 * ChatClient.sendConversation with the saved callback.
 */
package unnamed;

import java.util.List;
import java.util.Map;

class SendConversationCallback implements ConnectCallback {

    final ChatClient session;
    final Map params;
    final List list;
    final ApiClient.ConversationCallback callback;

    SendConversationCallback(ChatClient session, Map params, List list, ApiClient.ConversationCallback callback) {
        this.session = session;
        this.params = params;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        ChatClient.sendConversation(session, params, list, callback);
    }

    @Override
    public void onFailure(int code, String error) {
        // Failure takes the same path as success, so the send is attempted even when connecting
        // failed. The error code and text are not passed on.
        ChatClient.sendConversation(session, params, list, callback);
    }
}
