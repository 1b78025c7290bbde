package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ClientHistoryCallback implements ApiClient.HistoryCallback {

    final ChatClient owner;
    final List messages;
    final Map params;
    final MessageCallback callback;

    ClientHistoryCallback(final ChatClient chatClient, final List list, final Map params1, final MessageCallback messageCallback) {
          owner=chatClient;
          messages=list;
          params=params1;
          callback=messageCallback;

    }

    @Override
    public final void onFailure(int failureCode, String message) {
          if (callback!=null){
              callback.onFailure(failureCode,message);
          }

    }

    @Override
    public final void onSuccess(JSONArray jsonArray) {
        // Response entries pair with messages by index; a missing entry leaves that message
        // unchanged and out of the queue.
        for (int i=0;i< messages.size();i++) {
            ChatMessage chatMessage = (ChatMessage) messages.get(i);
            JSONObject jsonObject = jsonArray.optJSONObject(i);

            if (jsonObject != null) {

                // A missing or unparseable created_on falls back to the current time, and id
                // becomes the created time.
                chatMessage.setReceivedTime(TimeUtils.parseTime(jsonObject.optString("created_on")));
                chatMessage.setCreatedTime(jsonObject.optLong("id"));
                chatMessage.setStatus("arrived");
                chatMessage.setSource("client");
                chatMessage.setTitle("message");
                chatMessage.setSeenTime(ChatClient.currentClient.getSeenTime());

                // Agent details are copied only when both agent and client info are present.
                if (owner.agentInfo != null) {
                    if (owner.clientInfo != null) {
                        chatMessage.setSubject(owner.clientInfo.getKey());
                        chatMessage.setSender(owner.agentInfo.getNickname());

                        chatMessage.setThumbnail(owner.agentInfo.getAvatar());

                        chatMessage.setSenderId(owner.agentInfo.getId());
                    }
                }

                owner.dataStore.add(chatMessage);
            }
        }

        // Non-empty params start a follow-up history fetch that takes over the callback; otherwise
        // success is posted.
        if (params!=null) {
            if (params.keySet().size() != 0) {
                ChatClient.fetchClientHistory(owner, params, callback);
                return;
            }
        }
        if (callback!=null){
            ChatClient.postToMain(owner, new HistoryEmptyTask(this));
        }
    }
}
