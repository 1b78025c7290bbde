package unnamed;

import android.view.ViewGroup;

/** 内容视图 */
public interface RefreshContent {

    ViewGroup getLayout();

    /**
     * moveContent and the setters return RefreshContent, so calls can be chained.
     */
    RefreshContent moveContent(int to);

    RefreshContent setEnableNestedScroll(boolean enable);

    RefreshContent setEnableOverScroll(boolean enable);

    RefreshContent setContentTranslation(int offset);  // 设置平移

    boolean isDragging();
}
