/*
 * Auto-scroll helper for a ListView that scrolls only vertically, moving the list by the vertical
 * delta and declining to scroll past either end.
 */
package unnamed;

import android.support.v4.widget.AutoScrollHelper;
import android.support.v4.widget.ListViewCompat;
import android.widget.ListView;

public class ListViewScrollHelper extends AutoScrollHelper {
    private final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public void scrollTargetBy(int dx, int dy) {
        // dx is ignored because the list only scrolls vertically.
        ListViewCompat.scrollListBy(this.listView, dy);
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        ListView listView = this.listView;
        int itemCount = listView.getCount();
        // An empty list cannot scroll in either direction.
        if (itemCount == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = firstPosition + childCount;
        if (direction > 0) {
            // Downward scrolling is blocked only when the last item is attached and its bottom
            // lies within the list height, e.g. 20 items, first visible 15, 5 children gives 20.
            if (lastPosition >= itemCount && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
                return false;
            }
        } else if (direction >= 0) {
            return false;
        } else {
            // Upward scrolling is blocked when the first item is showing and its top edge is not
            // above the list.
            if (firstPosition <= 0 && listView.getChildAt(0).getTop() >= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }
}
