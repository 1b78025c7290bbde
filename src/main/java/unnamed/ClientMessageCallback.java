package unnamed;

import android.text.TextUtils;

import java.util.List;

class ClientMessageCallback implements ListCallback{

    final ChatClient owner;
    final ListCallback callback;

    ClientMessageCallback(final ChatClient chatClient,final ListCallback listCallback){
       owner=chatClient;
       callback=listCallback;

    }

    @Override
    public final void onFailure(int failureCode, String message) {
        if (callback!=null){
            callback.onFailure(failureCode,message);
        }

    }

    @Override
    public final void onSuccess(List<ChatMessage> list) {
        // Messages whose source is client take their media URL from the store entry for the
        // current client, before any dispatch.
        for (ChatMessage chatMessage : list) {
            if (TextUtils.equals("client", chatMessage.getSource())) {
                chatMessage.setMediaUrl(owner.storage.getString(ChatClient.currentClient, "avatar"));
            }
        }

        if (callback!=null){
            // Success is posted through ChatClient, while failures reach the callback directly.
            ChatClient.postToMain(owner, new MessageListDispatchTask(this,list));
        }
    }

}
