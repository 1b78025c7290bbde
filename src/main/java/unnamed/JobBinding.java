/*
 * Binds a job form layout to a JobViewModel and a JobActivity. Four EditTexts mirror the view
 * model's name, phone, address and workTime fields in both directions, a TextView shows area, and
 * status decides whether the form is editable and whether the submit TextView is shown. Setters
 * and observed-field changes set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits under the lock and refreshes only the views whose bits are set. Clicks on the area row, the
 * three images and the submit text go through ClickHandler instances into onClick, which
 * dispatches on a numeric source id to the activity or the view model.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.job.JobActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.job.JobViewModel;

/**
 * Implements ClickHandler.ClickListener so the five ClickHandler objects built in the constructor
 * can route their clicks back to onClick here.
 */
public class JobBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    /**
     * Both are null because every bound view is found by its binding tag in mapBindings; there are
     * no included layouts and no views located only by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView firstImageView;
    public final ImageView thirdImageView;
    public final ImageView secondImageView;
    private final LinearLayout firstRowLayout;
    private final LinearLayout secondRowLayout;
    private final TextView statusText;
    private final EditText firstEditText;
    private final EditText secondEditText;
    private final LinearLayout areaLayout;
    private final TextView areaText;
    private final EditText thirdEditText;
    private final EditText fourthEditText;
    // variables
    private JobActivity activity;
    /**
     * Source of the six observable fields and of submit; replacing it sets bit 0x80, which every
     * field-reading mask in executeBindings includes.
     */
    private JobViewModel viewModel;
    // listeners
    private final View.OnClickListener areaClickListener;
    private final View.OnClickListener thirdImageClickListener;
    private final View.OnClickListener firstImageClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener secondImageClickListener;
    //         inverse binding event handlers
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of firstEditText and stores it in name, but only when both
            // viewModel and its name field exist; otherwise the edit is dropped. The set notifies
            // the name observer (local id 4), which marks bit 0x10 for the next rebind.
            String localText = TextViewBindingAdapter.getTextString(firstEditText);
            // viewModel is copied into a local so the null check and the use see the same
            // reference even if setViewModel runs in between.
            JobViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (localViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> localViewModelName = localViewModel.name;
                boolean viewModelNameJavaLangObjectNull = false;
                viewModelNameJavaLangObjectNull = (localViewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    localViewModelName.set(localText);
                }
            }
        }
    };
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the name listener, for secondEditText and viewModel.phone, which
            // marks bit 0x2 on the next rebind.
            String localText = TextViewBindingAdapter.getTextString(secondEditText);
            JobViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (localViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> localViewModelPhone = localViewModel.phone;
                boolean viewModelPhoneJavaLangObjectNull = false;
                viewModelPhoneJavaLangObjectNull = (localViewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    localViewModelPhone.set(localText);
                }
            }
        }
    };
    private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for thirdEditText and viewModel.address, which marks bit 0x4.
            String localText = TextViewBindingAdapter.getTextString(thirdEditText);
            JobViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (localViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> localViewModelAddress = localViewModel.address;
                boolean viewModelAddressJavaLangObjectNull = false;
                viewModelAddressJavaLangObjectNull = (localViewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {
                    localViewModelAddress.set(localText);
                }
            }
        }
    };
    private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for fourthEditText and viewModel.workTime, which marks bit 0x20.
            String localText = TextViewBindingAdapter.getTextString(fourthEditText);
            JobViewModel localViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (localViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> localViewModelWorkTime = localViewModel.workTime;
                boolean viewModelWorkTimeJavaLangObjectNull = false;
                viewModelWorkTimeJavaLangObjectNull = (localViewModelWorkTime) != (null);
                if (viewModelWorkTimeJavaLangObjectNull) {
                    localViewModelWorkTime.set(localText);
                }
            }
        }
    };

    /**
     * Bit set of pending changes: 0x1 status, 0x2 phone, 0x4 address, 0x8 area, 0x10 name, 0x20
     * workTime, 0x40 activity, 0x80 viewModel, 0x100 full rebind. It starts as -1L, every bit set,
     * and every later access happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public JobBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the count of observed fields: local ids 0 to 5, which onFieldChange switches on
        // and updateRegistration uses.
        super(bindingComponent, root, 6);
        // mapBindings fills a 12-slot array with the layout's tagged views, indexed by binding
        // tag; each cast below must match the view type at that slot or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.firstImageView = (ImageView) bindings[8];
        // The binding tag is only needed to locate the view, so it is cleared once the view is
        // captured.
        this.firstImageView.setTag(null);
        this.thirdImageView = (ImageView) bindings[10];
        this.thirdImageView.setTag(null);
        this.secondImageView = (ImageView) bindings[9];
        this.secondImageView.setTag(null);
        this.firstRowLayout = (LinearLayout) bindings[0];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (LinearLayout) bindings[1];
        this.secondRowLayout.setTag(null);
        this.statusText = (TextView) bindings[11];
        this.statusText.setTag(null);
        this.firstEditText = (EditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondEditText = (EditText) bindings[3];
        this.secondEditText.setTag(null);
        this.areaLayout = (LinearLayout) bindings[4];
        this.areaLayout.setTag(null);
        this.areaText = (TextView) bindings[5];
        this.areaText.setTag(null);
        this.thirdEditText = (EditText) bindings[6];
        this.thirdEditText.setTag(null);
        this.fourthEditText = (EditText) bindings[7];
        this.fourthEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.areaClickListener = new ClickHandler(this, 1);
        this.thirdImageClickListener = new ClickHandler(this, 4);
        this.firstImageClickListener = new ClickHandler(this, 2);
        this.submitClickListener = new ClickHandler(this, 5);
        this.secondImageClickListener = new ClickHandler(this, 3);
        // Leaves only bit 0x100 set, so the first executeBindings attaches all click and text
        // listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1L and bits from a setter or field
        // change that executeBindings has not yet consumed.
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
            setActivity((JobActivity) variable);
        } else if (7 == variableId) {
            setViewModel((JobViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is outside mask 0x1bf and is tested by no view block, so a new activity refreshes
     * no views; onClick reads the field at click time instead.
     */
    public void setActivity(JobActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The next rebind rereads all six fields from the new model and moves each observer to them.
     * Passing null clears every text and leaves status at 0, which keeps the form visible and
     * editable.
     */
    public void setViewModel(JobViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatus((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelArea((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelWorkTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change that ObservableInt and ObservableField report on set,
     * marks the bit and returns true; any other id is ignored.
     */
    private boolean onChangeViewModelStatus(ObservableInt ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArea(ObservableField<String> ViewModelArea, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkTime(ObservableField<String> ViewModelWorkTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWorkTimeGet = null;
        int viewModelStatusGet = 0;
        JobActivity activity = this.activity;
        String viewModelPhoneGet = null;
        String viewModelAddressGet = null;
        String viewModelAreaGet = null;
        ObservableInt viewModelStatus = null;
        JobViewModel viewModel = this.viewModel;
        int viewModelStatusValuesBooleanViewGONEViewVISIBLE = 0;
        String viewModelNameGet = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelWorkTime = null;
        ObservableField<String> viewModelArea = null;
        boolean viewModelStatusValuesIntGetInt1 = false;
        ObservableField<String> viewModelAddress = null;
        ObservableField<String> viewModelName = null;
        boolean viewModelStatusValuesIntGetInt1Boolean = false;

        // 0x1bf covers the six field bits, viewModel and full rebind; a change to the activity
        // alone (0x40) skips every field read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each field block tests its own bit plus 0x80 and 0x100. A phone edit leaves only
            // 0x2, and 0x2 & 0x182 is nonzero, so only phone is reread and secondEditText reset
            // while the other views stay untouched.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Called even when viewModelPhone is null, so the observer under local id 1
                    // moves off the previous model's field.
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(2, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.area
                        viewModelArea = viewModel.area;
                    }
                    updateRegistration(3, viewModelArea);


                    if (viewModelArea != null) {
                        // read viewModel.area.get()
                        viewModelAreaGet = viewModelArea.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workTime
                        viewModelWorkTime = viewModel.workTime;
                    }
                    updateRegistration(5, viewModelWorkTime);


                    if (viewModelWorkTime != null) {
                        // read viewModel.workTime.get()
                        viewModelWorkTimeGet = viewModelWorkTime.get();
                    }
            }
            // status reads as 0 when the model or its field is null, so in that case the form
            // stays editable and the submit text stays visible.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == 1
                    viewModelStatusValuesIntGetInt1 = (viewModelStatusGet) == (1);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelStatusValuesIntGetInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !(viewModel.status.get() == 1)
                    viewModelStatusValuesIntGetInt1Boolean = !(viewModelStatusValuesIntGetInt1);
                    // read viewModel.status.get() == 1 ?View.GONE:View.VISIBLE
                    viewModelStatusValuesBooleanViewGONEViewVISIBLE = ((viewModelStatusValuesIntGetInt1)) ? (8) : (0);
            }
        }
        // Listeners are attached only on a full rebind, which the constructor requests; later
        // partial rebinds leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.firstImageView.setOnClickListener(this.firstImageClickListener);
            this.thirdImageView.setOnClickListener(this.thirdImageClickListener);
            this.secondImageView.setOnClickListener(this.secondImageClickListener);
            this.statusText.setOnClickListener(this.submitClickListener);
            // Each inverse listener goes in the last slot, so every text change calls back into
            // the matching onChange above.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
            this.areaLayout.setOnClickListener(this.areaClickListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthFieldListener);
        }
        // Status 1 hides the submit text (8 is View.GONE) and disables all four EditTexts; any
        // other value shows it (0 is View.VISIBLE) and enables them. The area row and images keep
        // their click listeners either way.
        if ((dirtyFlags & 0x181L) != 0) {

            this.statusText.setVisibility(viewModelStatusValuesBooleanViewGONEViewVISIBLE);
            this.firstEditText.setEnabled(viewModelStatusValuesIntGetInt1Boolean);
            this.secondEditText.setEnabled(viewModelStatusValuesIntGetInt1Boolean);
            this.thirdEditText.setEnabled(viewModelStatusValuesIntGetInt1Boolean);
            this.fourthEditText.setEnabled(viewModelStatusValuesIntGetInt1Boolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.firstEditText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.secondEditText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // areaText has no inverse listener, so area flows only from model to view here.
            TextViewBindingAdapter.setText(this.areaText, viewModelAreaGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.thirdEditText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.fourthEditText, viewModelWorkTimeGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Dispatches on the id each ClickHandler was built with. A click is dropped when the
        // activity or view model it needs is unset, and an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // activity != null
                JobActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.chooseArea();
                }
                break;
            }
            case 2: {
                // activity != null
                JobActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The image index is one less than the source id: 2 gives selectImage(1), 3
                    // gives 2, and 4 gives 3.
                    activity.selectImage(1);
                }
                break;
            }
            case 3: {
                // activity != null
                JobActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectImage(2);
                }
                break;
            }
            case 4: {
                // activity != null
                JobActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectImage(3);
                }
                break;
            }
            case 5: {
                // viewModel != null
                JobViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Submit goes to the view model, not the activity, so it runs even while the
                // activity is unset.
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
