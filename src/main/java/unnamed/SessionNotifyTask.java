package unnamed;

class SessionNotifyTask implements Runnable{

    final SessionCallback owner;

       SessionNotifyTask(SessionCallback sessionCallback){
        owner=sessionCallback;
    }

    @Override
    public final void run() {
        // The callback was checked for null before this task was posted.
        owner.callback.onSuccess();
    }
}
