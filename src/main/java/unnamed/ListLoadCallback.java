package unnamed;

/**
 * 加载回调
 */

public interface ListLoadCallback {

    /**
     * 第一次加载完成
     */
    void onFirstLoadFinish();

    /**
     * 刷新完成
     */
    void onRefreshFinish();

    /**
     * 加载更多完成
     */
    void onLoadMoreFinish(boolean isLastPage);

    /**
     * 加载结果为空
     */
    void onLoadEmpty(String message);

}
