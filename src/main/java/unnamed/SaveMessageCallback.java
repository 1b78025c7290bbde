/*
 * Once a connect succeeds, saves the message content to storage and then notifies the message
 * callback on the main thread through TargetTask. A failure skips saving and goes to the callback
 * directly.
 */
package unnamed;

import android.text.TextUtils;

class SaveMessageCallback implements ConnectCallback {
    final MessageCallback callback;
    final String content;

    final SessionParams info;
    final String sessionId;

    final ChatClient owner;

    SaveMessageCallback(ChatClient chatClient, String str, SessionParams sessionParams, String str2, MessageCallback messageCallback) {
        this.owner = chatClient;
        this.sessionId = str;
        this.info = sessionParams;
        this.content = str2;
        this.callback = messageCallback;
    }

    @Override // unnamed.ConnectCallback
    public void onSuccess() {
        // A null or empty session id saves the message against the supplied SessionParams. Any
        // other value saves it against the current client.
        if (TextUtils.isEmpty(this.sessionId)) {
            this.owner.storage.saveMessage(this.info, this.content);
        } else {
            this.owner.storage.saveMessage(ChatClient.currentClient, this.content);
        }
        // Saving happens even when there is no callback; only the notification is skipped.
        if (this.callback != null) {
            ChatClient.postToMain(this.owner, new TargetTask(this));
        }
    }

    @Override // unnamed.ConnectCallback
    public void onFailure(int i, String str) {
        if (this.callback != null) {
            this.callback.onFailure(i, str);
        }
    }
}
