/*
 * Adapts a message-list callback so that both outcomes reach ChatClient.deliverResult with the
 * same map and conversation callback. On success the listener receives the messages first.
 */
package unnamed;

import java.util.List;
import java.util.Map;

class ListResultCallbackWrapper implements ListCallback {
    final ApiClient.ConversationCallback options;
    final Map map;
    final MessageListener listener;
    final ChatClient owner;

    ListResultCallbackWrapper(ChatClient chatClient, MessageListener messageListener, Map map, ApiClient.ConversationCallback conversationCallback) {
        this.owner = chatClient;
        this.listener = messageListener;
        this.map = map;
        this.options = conversationCallback;
    }

    @Override // unnamed.ListCallback
    public void onFailure(int code, String str) {
        // The error code and text are not passed on; a null list is what distinguishes this
        // outcome when it is delivered.
        ChatClient.deliverResult(this.owner, this.map, null, this.options);
    }

    @Override // unnamed.ListCallback
    public void onSuccess(List<ChatMessage> list) {
        // The listener has no null check, so a null listener throws here before the result is
        // delivered.
        this.listener.onMessages(list);
        ChatClient.deliverResult(this.owner, this.map, list, this.options);
    }
}
