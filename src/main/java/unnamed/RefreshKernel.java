package unnamed;

import android.animation.ValueAnimator;
import android.support.annotation.RestrictTo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import static android.support.annotation.RestrictTo.Scope.LIBRARY_GROUP;

/**
 * Restricted to the library group, so code outside it should not call these members.
 */
@RestrictTo(LIBRARY_GROUP)
public interface RefreshKernel {

    /**
     * moveSpinner sets the offset directly; animateSpinner reaches it over the given duration.
     */
    void moveSpinner(int spinner);
    void animateSpinner(int spinner, int duration);
    void updateBounds(int thisView, int thatView, int headerInset, int footerInset);


    void initRefreshContent(RefreshLayout refreshLayout, View contentView, View fixedHeader);
    void setScrollBoundaryChecker(ScrollBoundaryChecker boundary);
    void dispatchTouch(MotionEvent ev);
    void setLoadingEnabled(boolean enable);

    boolean isAnimating();
    void setHeaderHeight(int height);
    /**
     * Unlike setHeaderHeight, this also takes the header inset.
     */
    void setFooterHeight(int height, int headerInset);

    boolean isRefreshing();
    int getHeaderHeight();
    int getFooterHeight();

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int offset);
    View getHeaderView();
    View getFooterView();
    ViewGroup.LayoutParams getContentLayoutParams();

    void finishAnimation();
}
