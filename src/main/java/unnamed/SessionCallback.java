package unnamed;

class SessionCallback implements ConnectCallback{

    final ChatClient owner;
    final MessageCallback callback;

    SessionCallback(final ChatClient chatClient,final MessageCallback messageCallback){
       owner=chatClient;
       callback=messageCallback;
    }


    @Override
    public final void onSuccess() {
        // A null callback makes both outcomes no-ops; success is posted, while failure is reported
        // directly.
        if (callback!=null){
            ChatClient.postToMain(owner,new SessionNotifyTask(this));
        }
    }

    @Override
    public final void onFailure(int failureCode, String message) {
        if (callback!=null){
            callback.onFailure(failureCode,message);
        }
    }

}
