package unnamed;

import android.content.Context;

/**
 * LegacyHeaderCreator adds nothing, so its implementations satisfy this interface unchanged.
 */
public interface HeaderCreator {

    /**
     * 创建带有Header的布局
     * @param context 上下文
     * @param parent 刷新的布局
     * @return 创建的布局
     */
    RefreshHeader createHeader(Context context, RefreshContent parent);
}
