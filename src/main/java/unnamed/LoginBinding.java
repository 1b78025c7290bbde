/*
 * Binds a login layout, holding a ViewPager and a protocol TextView, to a LoginActivity. It
 * observes no fields. Its only work is to attach one click listener on a full rebind and to
 * forward that click to the activity's toViewProtocol with argument 7 once an activity is set.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.xiangyou.app.R;

public class LoginBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ViewPager carries no binding tag, so it is found through its layout id and placed in
     * slot 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private final TextView protocolText;
    // variables
    private LoginActivity activity;
    // listeners
    private final View.OnClickListener protocolClickListener;

    /**
     * 0x1 marks a new activity and 0x2 a full rebind; the value starts as -1L, every bit set,
     * until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.protocolText = (TextView) bindings[1];
        this.protocolText.setTag(null);
        // No setTag(null) here because this view was found by id, not by a binding tag.
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // listeners
        this.protocolClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setActivity((LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        // Only the full-rebind bit attaches the listener. Setting the activity (0x1) causes a
        // rebind that changes no view, since the click reads activity when it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.protocolText.setOnClickListener(this.protocolClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // activity != null
        LoginActivity activity = this.activity;
        // sourceId is ignored because protocolText's handler is the only one; with no activity set
        // the click does nothing.
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.toViewProtocol(7);
        }
    }

}
