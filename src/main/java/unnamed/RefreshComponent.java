package unnamed;

import android.support.annotation.RestrictTo;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import static android.support.annotation.RestrictTo.Scope.LIBRARY_GROUP;

/**
 * Shared callbacks for headers and footers, since both RefreshHeader and RefreshFooter extend
 * this.
 */
@RestrictTo(LIBRARY_GROUP)
public interface RefreshComponent extends RefreshComponentBase {

    View getView();

    /**
     * 设置 主题颜色
     */
    void setPrimaryColors(int... colors);

    void onInitialized(RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * onPulling and onReleasing take the same four values, in the same order.
     */
    void onPulling(float percent, int offset, int height, int extendHeight);

    void onStartAnimator(RefreshContent refreshContent, int height, int extendHeight);

    int onFinish(RefreshContent refreshContent, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);;

    boolean isSupportHorizontalDrag();

    void onReleased(RefreshContent refreshContent, int height, int extendHeight);

    void onReleasing(float percent, int offset, int height, int extendHeight);

    SpinnerStyle getSpinnerStyle();
}
