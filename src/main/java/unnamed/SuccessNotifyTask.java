package unnamed;

class SuccessNotifyTask implements Runnable{
    final ChatClient owner;
    final MessageCallback callback;

    SuccessNotifyTask(final ChatClient chatClient,final MessageCallback messageCallback){
        owner=chatClient;
        callback=messageCallback;
    }

    @Override
    public final void run() {
        // Calls the stored callback directly, so it must not be null.
        callback.onSuccess();
    }
}
