package unnamed;

import android.view.View;

/**
 * 页面View
 */
public interface PageItem {

    /**
     * 获取View
     *
     * @return view
     */
    View getView();

    /**
     * 获取页面标题
     *
     * @return 获取标题
     */
    String getTitle();
}
