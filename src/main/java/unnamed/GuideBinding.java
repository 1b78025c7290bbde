package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.galvatro.phonerecycling.app.ui.guide.GuideActivity;
import com.galvatro.xiangyou.app.R;

/**
 * Binding with one button leading to the main screen and a ViewPager found by id. Dirty bits are
 * 0x1 activity and 0x2 full rebind.
 */
public class GuideBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // view_pager has no binding expression, so it is found by id as slot 2 and its tag is left
        // alone.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    private final View.OnClickListener toMainClick;
    // views
    public final Button toMainButton;
    public final ViewPager viewPager;
    // variables
    private GuideActivity activity;
    private long dirtyFlags = -1;
    private final FrameLayout rootFrame;

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        toMainButton = (Button) bindings[1];
        toMainButton.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        toMainClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only this bit makes executeBindings attach the button listener; the 0x1 set by
            // setActivity does not.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6: {
                setActivity((GuideActivity) variable);
                return true;
            }
        }
        return false;
    }

    public void setActivity(GuideActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galvatro.phonerecycling.app.ui.guide.GuideActivity activity = this.activity;

        if ((dirtyFlags & 0x2L) != 0) {

            this.toMainButton.setOnClickListener(toMainClick);
        }
    }
    // callbacks implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GuideActivity activity = this.activity;
        // sourceId is ignored because toMainClick is the only handler. A click before setActivity
        // does nothing.
        if (activity != null) {
            activity.toMain();
        }
    }
}
