package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** 刷新视图的接口 */
public interface RefreshLayout {

    /**
     * Every method except getRefreshContent returns a RefreshLayout, so calls can be chained.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setState(RefreshState state);

    RefreshLayout autoRefresh();

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadMore(boolean enable);

    RefreshLayout setHeaderHeight(int dp);

    RefreshLayout setFooterHeight(int dp);

    RefreshContent getRefreshContent();
}
