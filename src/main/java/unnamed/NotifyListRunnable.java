/*
 * Runnable that hands a list to the holder's listener as a success. Like NotifyErrorRunnable, it
 * reads the listener only at run time and skips a null one.
 */
package unnamed;

import java.util.List;

class NotifyListRunnable implements Runnable {
    final ServiceHolder owner;
    final List items;

    NotifyListRunnable(ServiceHolder holder, List list) {
        this.owner = holder;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.callbacks.listener != null) {
            this.owner.callbacks.listener.onSuccess(this.items);
        }
    }
}
