package unnamed;

class MarkArrivedCallback implements ApiClient.SendResultCallback {
    final ChatMessage message;
    final ChatClient owner;
    final ConfigListener callback;

    MarkArrivedCallback(final ChatClient chatClient,final ChatMessage chatMessage,final ConfigListener configListener){
       owner=chatClient;
       message=chatMessage;
       callback=configListener;
    }

    @Override
    public final void onFailure(int failureCode, String message) {
        this.message.setStatus("failed");
        callback.onFailure(this.message,failureCode,message);
    }

    @Override
    public final void onSuccess(String sessionId, long clientId) {
        // The parsed sessionId becomes the received time and clientId replaces the created time
        // before the message is marked arrived.
        long receivedTime=TimeUtils.parseTime(sessionId);
        message.setReceivedTime(receivedTime);
        message.setCreatedTime(clientId);
        message.setStatus("arrived");

        ChatClient.postToMain(owner, new NotifyErrorTask(this));

    }

}
