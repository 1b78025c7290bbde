package unnamed;

class PostingCallback implements MessageCallback{
    final ChatClient owner;
    final MessageCallback callback;

    PostingCallback(final ChatClient chatClient,final MessageCallback messageCallback){
      owner=chatClient;
      callback=messageCallback;
    }

    @Override
    public final void onSuccess() {
        // Success is posted through ChatClient; failures go straight to the callback, which must
        // not be null.
        ChatClient.postToMain(owner,new NotifyCompleteTask(this));
    }

    @Override
    public final void onFailure(int failureCode, String message) {
        callback.onFailure(failureCode,message);
    }

}
