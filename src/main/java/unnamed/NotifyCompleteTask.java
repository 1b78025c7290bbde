package unnamed;

class NotifyCompleteTask implements Runnable{

    final PostingCallback owner;

     NotifyCompleteTask(final PostingCallback postingCallback){
        owner=postingCallback;
    }

    @Override
    public final void run() {
        // Completes the posted success on the wrapped callback.
        owner.callback.onSuccess();
    }
}
