package unnamed;

import android.content.Context;

/**
 * LegacyFooterCreator adds nothing, so its implementations satisfy this interface unchanged.
 */
public interface FooterCreator {

    /**
     * 创建带有Footer的布局
     * @param context 上下文
     * @param parent 刷新的布局
     * @return 创建的布局
     */
    RefreshFooter createFooter(Context context, RefreshContent parent);
}
