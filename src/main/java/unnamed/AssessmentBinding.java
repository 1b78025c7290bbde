/*
 * Binds the assessment screen to an AssessmentViewModel and an AssessmentActivity. Dirty bits mark
 * what changed, and executeBindings refreshes only the affected views. Those are the device brand
 * and model (set once), a storage text derived from the activity, and the confirm button, whose
 * enabled and clickable state follow the view model's confirmable flag. Most views are only found
 * by id and exposed as public fields for other code to fill. A click on the confirm button calls
 * requestAssessment on the view model that is current at click time.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentActivity;
import com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentViewModel;
import com.galvatro.xiangyou.app.R;

public class AssessmentBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views mapped here by id have no binding tag cleared; they are only located and exposed, not
     * bound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView confirmButton;
    public final FrameLayout frameLayout;
    public final android.widget.ImageView itemIcon1;
    public final android.widget.ImageView itemIcon2;
    public final android.widget.ImageView itemIcon3;
    public final android.widget.ImageView itemIcon4;
    public final android.widget.ImageView itemIcon5;
    public final android.widget.ImageView itemIcon6;
    public final android.widget.ImageView itemIcon7;
    public final com.liulishuo.magicprogresswidget.MagicProgressCircle progressCircle;
    public final io.github.evnerio.widget.LabelView brandLabel;
    public final io.github.evnerio.widget.LabelView phoneLabel;
    public final android.widget.TextView itemText1;
    public final android.widget.TextView itemText2;
    public final android.widget.TextView itemText3;
    public final android.widget.TextView itemText4;
    public final android.widget.TextView itemText5;
    public final android.widget.TextView itemText6;
    public final android.widget.TextView itemText7;
    public final android.widget.TextView progressText;
    private final View.OnClickListener onConfirmClick;
    private AssessmentActivity activity;
    private AssessmentViewModel viewModel;
    /**
     * Bits: 0x1 is confirmable, 0x2 the activity, 0x4 the view model and 0x8 a full refresh.
     */
    private long dirtyFlags = -1;

    static {
        // Each entry maps a layout id to its slot in the bindings array, here slots 4 to 20, after
        // the root and the three tagged views.
        sViewsWithIds.put(R.id.fl, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.tv_item1, 7);
        sViewsWithIds.put(R.id.iv1, 8);
        sViewsWithIds.put(R.id.tv_item2, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.tv_item3, 11);
        sViewsWithIds.put(R.id.iv3, 12);
        sViewsWithIds.put(R.id.tv_item4, 13);
        sViewsWithIds.put(R.id.iv4, 14);
        sViewsWithIds.put(R.id.tv_item5, 15);
        sViewsWithIds.put(R.id.iv5, 16);
        sViewsWithIds.put(R.id.tv_item6, 17);
        sViewsWithIds.put(R.id.iv6, 18);
        sViewsWithIds.put(R.id.tv_item7, 19);
        sViewsWithIds.put(R.id.iv7, 20);
    }

    public AssessmentBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, used for viewModel.confirmable.
        super(bindingComponent, root, 1);
        // 21 slots: 0 to 3 come from binding tags, and 4 to 20 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[4];
        this.itemIcon1 = (android.widget.ImageView) bindings[8];
        this.itemIcon2 = (android.widget.ImageView) bindings[10];
        this.itemIcon3 = (android.widget.ImageView) bindings[12];
        this.itemIcon4 = (android.widget.ImageView) bindings[14];
        this.itemIcon5 = (android.widget.ImageView) bindings[16];
        this.itemIcon6 = (android.widget.ImageView) bindings[18];
        this.itemIcon7 = (android.widget.ImageView) bindings[20];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        this.progressCircle = (com.liulishuo.magicprogresswidget.MagicProgressCircle) bindings[5];
        this.brandLabel = (io.github.evnerio.widget.LabelView) bindings[1];
        this.brandLabel.setTag(null);
        this.phoneLabel = (io.github.evnerio.widget.LabelView) bindings[2];
        this.phoneLabel.setTag(null);
        this.itemText1 = (android.widget.TextView) bindings[7];
        this.itemText2 = (android.widget.TextView) bindings[9];
        this.itemText3 = (android.widget.TextView) bindings[11];
        this.itemText4 = (android.widget.TextView) bindings[13];
        this.itemText5 = (android.widget.TextView) bindings[15];
        this.itemText6 = (android.widget.TextView) bindings[17];
        this.itemText7 = (android.widget.TextView) bindings[19];
        this.progressText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        this.onConfirmClick = new ClickHandler(this, 1);
        // invalidate all flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit; every mask in executeBindings includes it, and the brand
            // label is drawn only under it.
            dirtyFlags = 8;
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
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (6 == variableId) {
            setActivity((AssessmentActivity) variable);
        } else if (7 == variableId) {
            setViewModel((AssessmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(AssessmentActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Marks 0x2, which recomputes the storage text from the new activity.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(AssessmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks 0x4, which re-reads confirmable and re-registers slot 0 on the new model's
            // field.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfirmable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfirmable(ObservableBoolean ViewModelConfirmable, int fieldId) {
        // fieldId 0 comes from set() on the ObservableBoolean; marking 0x1 causes the button state
        // to be recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelConfirmable = false;
        java.lang.String deviceUtilsGetTotalStorageSize = null;
        com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentActivity activity = this.activity;
        com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentViewModel viewModel = this.viewModel;

        // 0xa means the activity bit or a full refresh; the storage text depends only on the
        // activity.
        if ((dirtyFlags & 0xa) != 0) {
            deviceUtilsGetTotalStorageSize = DeviceUtils.getTotalStorageSize(activity);
        }
        // 0xd means confirmable, the view model or a full refresh.
        if ((dirtyFlags & 0xd) != 0) {
            // read viewModel.confirmable
            ObservableBoolean viewModelConfirmable1 = null;
            viewModelConfirmable1 = viewModel != null ? viewModel.confirmable : null;
            // Moves the listener to the current model's field; a null model leaves the slot
            // unobserved and confirmable false.
            updateRegistration(0, viewModelConfirmable1);

            // read viewModel.confirmable.get()
            viewModelConfirmable = viewModelConfirmable1 != null ? viewModelConfirmable1.get() : false;
        }
        if ((dirtyFlags & 0xd) != 0) {
            // When confirmable is false, the button is disabled and setClickListener also marks it
            // unclickable; the listener itself stays attached.
            this.confirmButton.setEnabled(viewModelConfirmable);
            ViewBindingAdapter.setClickListener(this.confirmButton, this.onConfirmClick, viewModelConfirmable);
        }
        if ((dirtyFlags & 0x8) != 0) {
            // Build.BRAND and Build.MODEL do not change at runtime, so they are set only on the
            // full refresh. Example: BRAND "Brand" and MODEL "M1" give "Brand M1".
            TextViewBindingAdapter.setText(this.brandLabel, android.os.Build.BRAND + " " + android.os.Build.MODEL);
        }
        if ((dirtyFlags & 0xa) != 0) {
            TextViewBindingAdapter.setText(this.phoneLabel, deviceUtilsGetTotalStorageSize);
        }
    }

    @Override
    public final void onClick(int _internalCallbackNum, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentViewModel viewModel = this.viewModel;

        // The callback number is ignored because only one handler exists; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestAssessment();
        }
    }
}
