/*
 * Binds one auth entry row: an AuthItem's icon, name and status drive four child views, and a tap
 * on the row root passes the item to AuthViewModel.selectItem. Each setter stores its variable,
 * ORs a bit into mDirtyFlags under the object lock and calls requestRebind. executeBindings later
 * takes and clears those bits under the same lock and updates only the views whose mask is hit.
 * The view model never changes what is drawn, only where a tap goes, so it is read at click time
 * rather than bound to a view.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthViewModel;

public class AuthItemBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView mboundView1;
    public final TextView mboundView3;
    private final TextView mboundView2;
    private final ImageView mboundView4;
    private final RelativeLayout mboundView0;
    /**
     * Single listener for the row root, built once here and attached only when the full-rebind bit
     * 4 is set.
     */
    private final View.OnClickListener mCallback21;
    private AuthItem mItem;
    private AuthViewModel mViewModel;
    // 1: item, 2: viewModel, 4: full rebind
    private long mDirtyFlags = -1L;

    public AuthItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings collects the five bound views by index 0 to 4; each view's tag is cleared
        // once it is captured, and invalidateAll queues the first full bind.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(view);
        this.mCallback21 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: bit 4 alone satisfies both masks used in
            // executeBindings, 5 and 4, so every view is redone.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the item and id 7 the view model; any other id returns false so the caller knows
        // this layout has no such variable.
        switch (variableId) {
            case 3:
                setItem((AuthItem) variable);
                return true;
            case 7:
                setViewModel((AuthViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(AuthItem Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass, so its change is not lost.
            this.mDirtyFlags = 0;
        }
        AuthItem item = this.mItem;
        AuthViewModel viewModel = this.mViewModel;
        boolean isAuthDone = false;
        int iconRes = 0;
        int viewVISIBLEViewGONE = 0;
        int isAuthDoneVisibility = 0;
        String label = null;
        // Mask 5 is the item bit (1) or the full rebind (4); a view model change alone (2) skips
        // every view update. A null item reads as status 0, icon 0 and a null label.
        if ((5 & dirtyFlags) != 0) {
            int itemStatus;
            if (item != null) {
                itemStatus = item.status;
                iconRes = item.iconRes;
                label = item.name;
            } else {
                itemStatus = 0;
            }
            // Only status 1 counts as done. Example: status 1 gives view 2 GONE (8), view 4
            // VISIBLE (0) and the icon selected; status 0 or 2 gives view 2 VISIBLE, view 4 GONE
            // and the icon not selected.
            if (itemStatus == 1) {
                isAuthDone = true;
            }
            if (isAuthDone) {
                dirtyFlags |= 16 | 64;
            } else {
                dirtyFlags |= 8 | 32;
            }
            if (isAuthDone) {
                viewVISIBLEViewGONE = 8;
            } else {
                viewVISIBLEViewGONE = 0;
            }
            if (isAuthDone) {
                isAuthDoneVisibility = 0;
            } else {
                isAuthDoneVisibility = 8;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            ImageBindings.setBackgroundRes(this.mboundView1, iconRes);
            this.mboundView1.setSelected(isAuthDone);
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isAuthDoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, label);
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener never changes, so it is attached only on the full rebind that
            // invalidateAll sets.
            this.mboundView0.setOnClickListener(this.mCallback21);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0 and nothing is registered, so no field
        // change can arrive here.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both fields are read at tap time, so a tap uses the last item and view model set; with
        // no view model the tap does nothing, while a null item is still passed on.
        AuthItem item = this.mItem;
        AuthViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.selectItem(item);
        }
    }
}
