package unnamed;

import java.util.Map;

class ProcessCallback implements ApiClient.CompletionCallback {
    final ChatClient owner;
    final ChatMessage message;
    final Map params;
    final ApiClient.SendResultCallback callback;

    ProcessCallback(final ChatClient chatClient, final ChatMessage chatMessage, final Map params, final ApiClient.SendResultCallback sendResultCallback) {
        owner = chatClient;
        message = chatMessage;
        this.params = params;
        callback = sendResultCallback;

    }

    /**
     * An open conversation sends at once; onClosed reconnects first, then sends with the same
     * params and callback.
     */
    @Override
    public final void onSuccess() {
        ChatClient.sendMessageWithParams(owner, message, params, callback);
    }

    @Override
    public final void onFailure(int failureCode, String message) {
        callback.onFailure(failureCode, message);
    }

    @Override
    public final void onClosed() {
        ChatClient.reconnectAndSend(owner, message, params, callback);
    }
}
