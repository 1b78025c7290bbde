package unnamed;

import java.util.Collection;

public class ItemAdapter extends BaseItemAdapter {

    /**
     * Removes everything first, so the list holds exactly the given items; addAll keeps the items
     * already there.
     */
    public void replaceAll(Collection<? extends AdapterItem<?>> items) {
        removeAllItems();
        addItems(items);
    }

    public void addAll(Collection<? extends AdapterItem<?>> items) {
        addItems(items);
    }

    /**
     * True when every item is a finished auth step; an empty adapter counts as finished.
     */
    public boolean isAllDone() {
        for (AdapterItem<?> item : items) {
            if (!(item instanceof AuthItemViewModel) || !((AuthItemViewModel) item).isDone()) return false;
        }
        return true;
    }

    public void clear() {
        removeAllItems();
    }

    @Override
    public int getItemType(AdapterItem<?> item) {
        return super.getItemType(item);
    }
}
