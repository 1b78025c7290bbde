package unnamed;

import java.util.List;

class MessageListDispatchTask implements Runnable{
    final ClientMessageCallback owner;
    final List messages;


    MessageListDispatchTask(final ClientMessageCallback clientMessageCallback, final List list){
        this.owner=clientMessageCallback;
        messages=list;
    }

    @Override
    public final void run() {
        // Hands the already patched list on unchanged to the wrapped callback.
        owner.callback.onSuccess(messages);
    }
}
