package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Splits spacing px across spans so every item in a row gets the same content width, and the gaps
 * between columns come out equal.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//单位是pixels (px)
    private int firstIndex = -1;
    private int maxIndex = Integer.MAX_VALUE;
    private boolean includeEdge = false;//是否添加外侧空间
    private boolean spacingAtTop = true;//外边距添加在底部还是顶部
    private boolean includeFooter = false;//脚部是否插入空白，默认不显示

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setSpacingAtTop(boolean spacingAtTop) {
        this.spacingAtTop = spacingAtTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column;
        int orientation;
        int spanCount;
        int offset = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            orientation = staggeredGridLayoutManager.getOrientation();
            spanCount = staggeredGridLayoutManager.getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            orientation = gridLayoutManager.getOrientation();
            spanCount = gridLayoutManager.getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            orientation = linearLayoutManager.getOrientation();
            spanCount = 1;
            column = 0;
        } else {
            // Any other layout manager is treated as horizontal with zero spans.
            orientation = spanCount = column = 0;
        }
        // Requires an adapter. Views without a valid adapter position go to the footer branch.
        if (position >= 0 && position < parent.getAdapter().getItemCount() - offset) {
            if (orientation == RecyclerView.VERTICAL) {
                // Example: width 1000, 3 spans, spacing 30, no edge. itemWidth is 313.33 and
                // wholeWidth is 333.33. Columns get left/right offsets of 0/20, 10/10 and 20/0, so
                // each inner gap is 30.
                float itemWidth = (parent.getWidth() - spacing * (spanCount + (includeEdge ? 1 : -1))) / (float) spanCount;//不包含外部空白的item宽度
                float wholeWidth = parent.getWidth() / (float) spanCount;//包含外部空白的item宽度
                // With includeEdge on the same numbers, itemWidth is 293.33, column 0 gets left 30
                // and right 10, and the outer edges also get 30.
                float leftStart = includeEdge ? spacing : 0;//第一列位置
                float left = leftStart + (itemWidth + spacing) * column;
                outRect.left = (int) (left - column * wholeWidth);//减去初始间距
                outRect.right = (int) (wholeWidth - outRect.left - itemWidth);
                // Only the first spanCount positions get top spacing, and only when spacingAtTop
                // is set. Every item gets bottom spacing, which separates the rows.
                if (position - offset < spanCount && spacingAtTop) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Horizontal lists repeat the split along the height. The first-column spacing
                // goes on the left, and every item gets right spacing.
                float itemHeight = (parent.getHeight() - spacing * (spanCount + (includeEdge ? 1 : -1))) / (float) spanCount;
                float wholeHeight = parent.getHeight() / (float) spanCount;
                float topStart = includeEdge ? spacing : 0;
                float top = topStart + (itemHeight + spacing) * column;
                outRect.bottom = (int) (top - column * wholeHeight);
                outRect.top = (int) (wholeHeight - outRect.bottom - itemHeight);
                if (position - offset < spanCount && spacingAtTop) {
                    outRect.left = spacing;
                }
                outRect.right = spacing;
            }
        } else {
            // Views without a valid position get offsets only when includeFooter is set.
            if (includeFooter) {
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.left = outRect.right = includeEdge ? spacing : 0;
                    outRect.top = spacingAtTop ? spacing : 0;
                } else {
                    outRect.bottom = outRect.top = includeEdge ? spacing : 0;
                    outRect.left = spacingAtTop ? spacing : 0;
                }
            }
        }
    }
}
