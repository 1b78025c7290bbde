/*
 * Binds one step of a recycling schedule: content and time go into two TextViews, and the
 * schedule's status and success flag decide which of three marker views are visible. There is only
 * one variable, so there are two dirty bits, 1 for the schedule and 2 for a full rebind, and every
 * update in executeBindings sits behind mask 3. Unlike the other item bindings here, it registers
 * no click callback.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.data.bean.RecyclingSchedule;

public class ItemRecyclingScheduleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView1;
    private final ImageView mboundView4;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView5;
    private RecyclingSchedule mSchedule;
    // 1: schedule, 2: full rebind
    private long mDirtyFlags = -1L;

    public ItemRecyclingScheduleBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six bound views, indices 0 to 5; each tag is cleared once its view is captured.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for the mask-3 test in executeBindings to rebuild every view.
            this.mDirtyFlags = 2L;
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
        // Variable id 3 is the only one this layout accepts; any other id returns false without
        // touching state.
        if (3 != variableId) {
            return false;
        }
        setSchedule((RecyclingSchedule) variable);
        return true;
    }

    public void setSchedule(RecyclingSchedule Schedule) {
        this.mSchedule = Schedule;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a setSchedule call made during the pass
            // schedules a fresh pass.
            this.mDirtyFlags = 0;
        }
        RecyclingSchedule schedule = this.mSchedule;
        String scheduleTime = null;
        String scheduleContent = null;
        int viewVISIBLEViewGONE = 0;
        int isSendAgainVISIBLEViewGONE = 0;
        int isSendAgainVISIBLEViewGONE2 = 0;
        // A null schedule counts as status 0 and not successful, so all three markers end up GONE
        // and both texts null.
        if ((3 & dirtyFlags) != 0) {
            int scheduleStatus;
            boolean isSuccessful;
            if (schedule != null) {
                scheduleStatus = schedule.status;
                scheduleTime = schedule.time;
                scheduleContent = schedule.content;
                isSuccessful = schedule.isSuccessful();
            } else {
                scheduleStatus = 0;
                isSuccessful = false;
            }
            if (isSuccessful) {
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
            // Status is compared as a plain int; only 2 and 11 have a marker of their own, each
            // mapping to exactly one view, and any other value hides both.
            boolean isStatus2 = scheduleStatus == 2;
            boolean isStatus11 = scheduleStatus == 11;
            if (isSuccessful) {
                // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE.
                viewVISIBLEViewGONE = 0;
            } else {
                viewVISIBLEViewGONE = 8;
            }
            if (isStatus2) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
            if (isStatus11) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            // Example: status 2 with isSuccessful false gives view 3 VISIBLE, view 4 GONE and view
            // 5 GONE; status 11 with isSuccessful true gives view 3 GONE, view 4 VISIBLE and view
            // 5 VISIBLE.
            if (isStatus2) {
                isSendAgainVISIBLEViewGONE = 0;
            } else {
                isSendAgainVISIBLEViewGONE = 8;
            }
            if (isStatus11) {
                isSendAgainVISIBLEViewGONE2 = 0;
            } else {
                isSendAgainVISIBLEViewGONE2 = 8;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // All five views are set together, so a new schedule always replaces both texts and
            // all three markers at once.
            TextViewBindingAdapter.setText(this.mboundView1, scheduleContent);
            TextViewBindingAdapter.setText(this.mboundView2, scheduleTime);
            this.mboundView3.setVisibility(isSendAgainVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isSendAgainVISIBLEViewGONE2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so there is nothing to react to.
        return false;
    }
}
