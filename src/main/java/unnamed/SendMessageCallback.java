package unnamed;

class SendMessageCallback implements ApiClient.SendResultCallback {

    final ConfigListener callback;
    final ChatClient owner;
    final ChatMessage message;
    final boolean notify;

    SendMessageCallback(final ChatClient chatClient, final ChatMessage chatMessage, final boolean notify, final ConfigListener configListener) {
        owner = chatClient;
        message = chatMessage;
        this.notify = notify;
        callback = configListener;

    }

    @Override
    public final void onFailure(int failureCode, String message) {
        // A failed message is marked failed and, when notify is set, added to the message queue.
        this.message.setStatus("failed");
        if (notify) {
            owner.dataStore.add(this.message);
        }

        callback.onFailure(this.message, failureCode, message);
    }

    @Override
    public final void onSuccess(String sessionId, long clientId) {
        // sessionId is parsed as a timestamp and stored as the last message time; clientId is
        // stored as the last arrived time.
        owner.storage.setLastMessageTime(ChatClient.currentClient, TimeUtils.parseTime(sessionId));
        owner.storage.setLastArrivedTime(ChatClient.currentClient, clientId);

        // Read before the updates below, because the queue update is given this earlier value.
        long timeId = message.getCreatedTime();
        // The id the server gave the message becomes its created time, which identifies it.
        message.setCreatedTime(clientId);

        message.setReceivedTime(TimeUtils.parseTime(sessionId));
        message.setSentTime(System.currentTimeMillis());
        message.setStatus("arrived");
        message.setTitle("sdk");

        if (notify) {
            owner.dataStore.update(message, timeId);
        }
        ChatClient.postToMain(owner, new SendErrorTask(this));
    }
}
