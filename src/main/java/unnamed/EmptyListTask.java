package unnamed;

import java.util.ArrayList;

class EmptyListTask implements Runnable{
    final ChatClient owner;
    final ListCallback callback;

    EmptyListTask(final ChatClient chatClient, final ListCallback listCallback){
      owner=chatClient;
      callback=listCallback;
    }

    @Override
    public final void run() {
        // Answers with a fresh empty list, never null, so callers can iterate it.
        ArrayList arrayList=new ArrayList();
        callback.onSuccess(arrayList);
    }
}
