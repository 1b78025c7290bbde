package unnamed;

class FailureNotifyTask implements Runnable{
    final ChatClient owner;
    final MessageCallback callback;

    FailureNotifyTask(final ChatClient chatClient,final MessageCallback messageCallback){
        owner=chatClient;
        callback=messageCallback;
    }

    @Override
    public final void run() {
        // Always reports code 20000 with message UNKNOW, whatever the cause.
        callback.onFailure(20000,"UNKNOW");
    }

}
