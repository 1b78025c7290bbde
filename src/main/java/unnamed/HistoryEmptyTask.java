package unnamed;

class HistoryEmptyTask implements Runnable{
    final ClientHistoryCallback owner;

    HistoryEmptyTask(final ClientHistoryCallback clientHistoryCallback){
        owner=clientHistoryCallback;
    }

    @Override
    public final void run() {
        // Signals completion once no follow-up history fetch is needed.
        owner.callback.onSuccess();
    }

}
