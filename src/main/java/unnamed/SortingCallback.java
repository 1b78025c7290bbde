package unnamed;

import java.util.Collections;
import java.util.List;

class SortingCallback implements ListCallback {
    final ChatClient owner;
    final List messages;
    final ListCallback callback;

    SortingCallback(final ChatClient chatClient, final List list, final ListCallback listCallback) {
          owner=chatClient;
          messages=list;
          callback=listCallback;

    }

    @Override
    public final void onFailure(int failureCode, String message) {
          callback.onFailure(failureCode,message);
    }

    @Override
    public final void onSuccess(List<ChatMessage> list) {
        // Each fetched message gets its position in the fetched list as its sort index.
        int i=0;

        for (ChatMessage chatMessage : list) {
            chatMessage.setSortIndex(i);
            chatMessage.setSeenTime(ChatClient.currentClient.getSeenTime());

            i++;

        }
        // The last fetched message's received time is stored; an empty list stores nothing.
        if (list.size()>0){
            ChatMessage chatMessage=list.get(list.size()-1);
            owner.storage.setLastMessageTime(ChatClient.currentClient,chatMessage.getReceivedTime());
        }


        // Fetched messages are merged into the earlier list, which is sorted in place and passed
        // on.
        messages.addAll(list);
        MessageTimeComparator messageTimeComparator=new MessageTimeComparator();
        Collections.sort(messages, messageTimeComparator);
        callback.onSuccess(messages);
    }
}
