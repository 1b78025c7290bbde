package unnamed;

class NotifyErrorTask implements Runnable{

    final MarkArrivedCallback owner;

    NotifyErrorTask(final MarkArrivedCallback markArrivedCallback){
       owner=markArrivedCallback;
    }

    @Override
    public final void run() {
        // Reports the arrived message to the listener with code 1.
        owner.callback.onSuccess(owner.message,1);
    }

}
