package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * describe:列表之间的分割线
 */

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private int endInset;
    private int startInset;
    private int dividerSize;//分割线高
    private ColorDrawable divider;
    private boolean drawLast = true;
    private boolean drawSpecial = false;

    /**
     * Draws a solid-colour line of dividerSize px after each item. startInset and endInset shorten
     * it on the cross axis.
     */
    public DividerDecoration(int color, int dividerSize) {
        this.divider = new ColorDrawable(color);
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // offset is always 0, so every valid adapter position gets space, including the last. This
        // holds even when drawLast stops the last line from being drawn. An adapter must be set.
        int position = parent.getChildAdapterPosition(view);
        int offset = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // An unknown layout manager falls back to 0, which equals RecyclerView.HORIZONTAL, so its
        // items get right-side space.
        int orientation = layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getOrientation() : layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getOrientation() : layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation() : 0;
        if ((position >= 0 && position < parent.getAdapter().getItemCount() - offset) || drawSpecial) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = dividerSize;
            } else {
                outRect.right = dividerSize;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn without an adapter.
        if (parent.getAdapter() == null) return;
        int offset = 0;
        int childCount = parent.getAdapter().getItemCount() + offset;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int orientation = layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getOrientation() : layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getOrientation() : layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).getOrientation() : 0;
        int newLeft = 0, newTop = 0, newRight = 0, newBottom = 0;
        if (orientation == RecyclerView.VERTICAL) {
            // Example: width 1080, no padding, insets of 30 each. A vertical divider then runs
            // from x=30 to x=1050.
            newLeft = parent.getPaddingLeft() + startInset;
            newRight = parent.getWidth() - parent.getPaddingRight() - endInset;
        } else {
            newTop = parent.getPaddingTop() + startInset;
            newBottom = parent.getHeight() - parent.getPaddingBottom() - endInset;
        }
        // Only attached children are visited, so only visible dividers are drawn.
        for (int i = 0, childSize = parent.getChildCount(); i < childSize; i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            // With n items, positions 0..n-2 always draw, n-1 draws only when drawLast is set, and
            // views with no valid position draw only with drawSpecial. Example: n=5 always draws
            // 0–3, and 4 only with drawLast.
            if ((index >= 0 && index < childCount - 1) || (index == childCount - 1 && drawLast) || ((index < 0 || index >= childCount - offset) && drawSpecial)) {//最后一个也显示
                if (orientation == RecyclerView.VERTICAL) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The line starts below the bottom margin, inside the gap reserved by
                    // getItemOffsets, and is dividerSize tall.
                    int newTop2 = child.getBottom() + params.bottomMargin;
                    int newBottom2 = newTop2 + dividerSize;
                    divider.setBounds(newLeft, newTop2, newRight, newBottom2);
                    divider.draw(c);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int newLeft2 = child.getRight() + params.rightMargin;
                    int newRight2 = newLeft2 + dividerSize;
                    divider.setBounds(newLeft2, newTop, newRight2, newBottom);
                    divider.draw(c);
                }
            }
        }
    }
}
