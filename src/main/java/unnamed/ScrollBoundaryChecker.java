package unnamed;

import android.view.View;

// 当内容在最顶端时 是否需要 刷新   或者 在最底部 是否需要 加载更多
public interface ScrollBoundaryChecker {
    /**
     * Both checks receive the content view itself, not the refresh layout.
     */
    boolean canRefresh(View content);
    boolean canLoadMore(View content);
}
