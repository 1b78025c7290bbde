/*
 * Binds a settings screen to a SettingsActivity. It shows the app version, shows the log-out row
 * only when the activity reports a logged-in user, and forwards three clicks to the activity.
 * There are no observable fields, so the version text and the row's visibility are recomputed only
 * after setActivity or invalidateAll sets a flag. A later change in login state therefore needs
 * one of those calls before it shows. The constructor's invalidateAll makes the first pass install
 * the click listeners.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.setting.SettingsActivity;
import com.galvatro.xiangyou.app.R;

/**
 * Dirty bits: 0x1 activity, 0x2 full rebind.
 */
public class ActivitySettingsBinding extends ViewDataBinding implements ClickHandler.ClickListener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView changePasswordView;
    @NonNull
    private final TextView versionView;
    @NonNull
    private final TextView logOutView;
    // callback impls
    @Nullable
    private final View.OnClickListener logOutListener;
    @Nullable
    private final View.OnClickListener changePasswordListener;
    @Nullable
    private final View.OnClickListener aboutUsListener;
    /**
     * The only input. executeBindings reads it for the version and the login state, and onClick
     * reads it to dispatch clicks.
     */
    @Nullable
    private SettingsActivity activity;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // 0 observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, view, 0);
        // Maps five tagged views in tag order: root, the about-us content layout, change password,
        // version and log out.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.changePasswordView = (TextView) bindings[2];
        this.changePasswordView.setTag(null);
        this.versionView = (TextView) bindings[3];
        this.versionView.setTag(null);
        this.logOutView = (TextView) bindings[4];
        this.logOutView.setTag(null);
        setRootTag(view);
        // listeners
        this.logOutListener = new ClickHandler(this, 2);
        this.changePasswordListener = new ClickHandler(this, 1);
        this.aboutUsListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit. The 0x3 mask also covers it, so the first pass computes the text
     * and the visibility as well as installing the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            case 6 :
                setActivity((SettingsActivity) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks 0x1, which recomputes the version text and the log-out visibility but does not install
     * the listeners again.
     */
    public void setActivity(@Nullable final SettingsActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionViewGetResourcesGetStringRVersionCodeAppVersionJavaLangString = null;
        int loggedInResultsVISIBLEGONE = 0;

        // activity
        final SettingsActivity activity = this.activity;

        // Example: setActivity with a logged-in activity leaves dirty at 0x1, so the version text
        // is rebuilt and logOutView becomes VISIBLE. With a null activity, loggedIn is false and
        // the row is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DeviceUtils.getVersionName(activity)
                final java.lang.String appVersion = DeviceUtils.getVersionName(activity);
                // read activity.isLoggedIn()
                final boolean loggedIn = (activity != null) ? activity.isLoggedIn() : false;

            if ((dirtyFlags & 0x3L) != 0) {
                if(loggedIn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read versionView.getResources()
                final android.content.res.Resources versionViewGetResources = versionView.getResources();
                // The text is the version_code resource, four spaces, then the version name. The
                // resources come from versionView itself, not from the activity.
                versionViewGetResourcesGetStringRVersionCodeAppVersionJavaLangString = versionViewGetResources.getString(R.string.version_code) + "    " + appVersion;
            // loggedIn ? View.VISIBLE : View.GONE
            loggedInResultsVISIBLEGONE = ((loggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are installed only on the full rebind, since handlers read the activity
        // when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.changePasswordView.setOnClickListener(this.changePasswordListener);
            this.logOutView.setOnClickListener(this.logOutListener);
            this.contentLayout.setOnClickListener(this.aboutUsListener);
        }
        // Both the version text and the visibility are applied for either bit 0x1 or 0x2, matching
        // the mask of the read block above.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.versionView, versionViewGetResourcesGetStringRVersionCodeAppVersionJavaLangString);
            this.logOutView.setVisibility(loggedInResultsVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        final SettingsActivity activity = this.activity;

        // Nothing happens when activity is null or when the id is not 1, 2 or 3.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.toChangePassword();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.logOut();
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.toViewAboutUs();
                }
                break;
            }
        }
    }
}
