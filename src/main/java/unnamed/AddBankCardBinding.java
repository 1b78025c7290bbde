/*
 * Binds the add-bank-card layout to an AddBankViewModel and an AddBankCardActivity. Setters and
 * observable-field callbacks only mark bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then refreshes only the views whose mask
 * matches. Three edit fields are two-way: their InverseBindingListener watchers push typed text
 * back into verifyCode, cardNumber and phone, and those fields then mark their own bits. Clicks go
 * through numbered ClickHandler listeners into onClick, which reads the current activity and view
 * model at click time.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.bank.AddBankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.AddBankViewModel;
import com.galvatro.xiangyou.app.R;

public class AddBankCardBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, every view kept below is found through its binding tag in the layout,
     * so each one has its tag cleared after lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout headerLayout;
    private final LinearLayout nameLayout;
    private final LinearLayout contentLayout;
    private final EditText cardNumberEdit;
    private final TextView nextButton;
    private final TextView actionButton;
    private final TextView titleText;
    private final LinearLayout selectBankLayout;
    private final TextView bankNameText;
    private final EditText accountEdit;
    private final View firstDivider;
    private final LinearLayout bankInfoLayout;
    private final EditText nameEdit;
    private final View secondDivider;
    private final View.OnClickListener onActionClick;
    private final View.OnClickListener onNextClick;
    private final View.OnClickListener onSelectBankClick;
    private AddBankCardActivity activity;
    private AddBankViewModel viewModel;
    /**
     * Bit layout: 0x1 to 0x80 are the eight observed view-model fields in localFieldId order,
     * 0x100 is the activity, 0x200 the view model and 0x400 a full refresh; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public AddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8);
        // 14 is the number of bound views; indexes 0 to 13 below are filled from the layout's
        // binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[1];
        this.nameLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.cardNumberEdit = (EditText) bindings[11];
        this.cardNumberEdit.setTag(null);
        this.nextButton = (TextView) bindings[12];
        this.nextButton.setTag(null);
        this.actionButton = (TextView) bindings[13];
        this.actionButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.selectBankLayout = (LinearLayout) bindings[3];
        this.selectBankLayout.setTag(null);
        this.bankNameText = (TextView) bindings[4];
        this.bankNameText.setTag(null);
        this.accountEdit = (EditText) bindings[5];
        this.accountEdit.setTag(null);
        this.firstDivider = (View) bindings[6];
        this.firstDivider.setTag(null);
        this.bankInfoLayout = (LinearLayout) bindings[7];
        this.bankInfoLayout.setTag(null);
        this.nameEdit = (EditText) bindings[8];
        this.nameEdit.setTag(null);
        this.secondDivider = (View) bindings[9];
        this.secondDivider.setTag(null);
        setRootTag(root);
        // listeners
        this.onActionClick = new ClickHandler(this, 3);
        this.onNextClick = new ClickHandler(this, 2);
        this.onSelectBankClick = new ClickHandler(this, 1);
        // invalidate all flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400. Every mask in executeBindings includes it, so this one bit refreshes
            // every view, and it is the only bit that attaches the watchers and click listeners.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including one set between a rebind request and
            // its execution.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 6 and 7 select the two layout variables; any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (6 == variableId) {
            setActivity((AddBankCardActivity) variable);
        } else if (7 == variableId) {
            setViewModel((AddBankViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(AddBankCardActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x100 is not part of any mask in executeBindings, so this rebind refreshes no view;
            // onClick reads the activity directly when a click arrives.
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(AddBankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is in every field mask, so a new view model causes all eight fields to be
            // re-read and the listeners to be re-registered on its own observables.
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelAccount((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelCardNumber((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelSubmitText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelBankName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when set() is called; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is needVerify; its bit 0x2 drives the visibility of four views.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is sendEnabled; its bit 0x4 updates the enabled state of nextButton.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.phone, which is shown in nameEdit.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds viewModel.cardNumber, which is shown in accountEdit.
     */
    private boolean onChangeViewModelAccount(ObservableField<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds viewModel.verifyCode, which is shown in cardNumberEdit.
     */
    private boolean onChangeViewModelCardNumber(ObservableField<String> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds sendText, the label of nextButton.
     */
    private boolean onChangeViewModelSubmitText(ObservableField<String> ViewModelSubmitText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds bankName; its bit 0x80 updates both the text and the colour of bankNameText.
     */
    private boolean onChangeViewModelBankName(ObservableField<String> ViewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This stays 0, which is View.VISIBLE, unless needVerify reads false.
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelEnabled = false;
        java.lang.String viewModelVerifyCode = null;
        java.lang.String viewModelTitle = null;
        AddBankCardActivity activity = this.activity;
        java.lang.String stringSelectBank = null;
        java.lang.String viewModelSendText = null;
        boolean viewModelBankNameNull = false;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelCardNumber = null;
        int bankNameTextColor = 0;
        java.lang.String viewModelBankName = null;
        com.galvatro.phonerecycling.app.ui.mine.auth.bank.AddBankViewModel viewModel = this.viewModel;

        // 0x6ff covers the eight field bits, the view-model bit and the full-refresh bit; reading
        // the fields does not depend on the activity bit.
        if ((dirtyFlags & 0x6ff) != 0) {
            if ((dirtyFlags & 0x601) != 0) {
                // read viewModel.realName
                ObservableField<String> viewModelTitleField = viewModel != null ? viewModel.realName : null;
                // Re-registering on each read moves the listener from a replaced view model's
                // field to the current one; a null view model registers null and leaves slot 0
                // unobserved.
                updateRegistration(0, viewModelTitleField);
                // viewModel.realName feeds titleText; a missing view model or field leaves the
                // title null.
                viewModelTitle = viewModelTitleField != null ? viewModelTitleField.get() : null;
            }
            if ((dirtyFlags & 0x602) != 0) {
                // read viewModel.needVerify
                android.databinding.ObservableBoolean viewModelVisible = viewModel != null ? viewModel.needVerify : null;
                updateRegistration(1, viewModelVisible);
                // read viewModel.needVerify.get()
                boolean viewModelVisibleGet = viewModelVisible != null ? viewModelVisible.get() : false;
                if ((dirtyFlags & 0x602) != 0) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 0x10000;
                    } else {
                        dirtyFlags |= 0x8000;
                    }
                }
                // Example: needVerify false, or a null view model, gives View.GONE; true keeps 0,
                // so the four views in the 0x602 block are shown.
                if (!viewModelVisibleGet) {
                    viewModelVisibleViewVISIBLEViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x604) != 0) {
                // read viewModel.sendEnabled
                android.databinding.ObservableBoolean viewModelSendEnabled = viewModel != null ? viewModel.sendEnabled : null;
                updateRegistration(2, viewModelSendEnabled);
                // read viewModel.sendEnabled.get()
                viewModelEnabled = viewModelSendEnabled != null ? viewModelSendEnabled.get() : false;
            }
            if ((dirtyFlags & 0x608) != 0) {
                // read viewModel.phone
                ObservableField<String> viewModelPhoneField = viewModel != null ? viewModel.phone : null;
                updateRegistration(3, viewModelPhoneField);
                viewModelPhone = viewModelPhoneField != null ? viewModelPhoneField.get() : null;
            }
            if ((dirtyFlags & 0x610) != 0) {
                // read viewModel.cardNumber
                ObservableField<String> viewModelCardNumberField = viewModel != null ? viewModel.cardNumber : null;
                updateRegistration(4, viewModelCardNumberField);
                viewModelCardNumber = viewModelCardNumberField != null ? viewModelCardNumberField.get() : null;
            }
            if ((dirtyFlags & 0x620) != 0) {
                // read viewModel.verifyCode
                ObservableField<String> viewModelVerifyCodeField = viewModel != null ? viewModel.verifyCode : null;
                updateRegistration(5, viewModelVerifyCodeField);
                viewModelVerifyCode = viewModelVerifyCodeField != null ? viewModelVerifyCodeField.get() : null;
            }
            if ((dirtyFlags & 0x640) != 0) {
                // read viewModel.sendText
                ObservableField<String> viewModelSendTextField = viewModel != null ? viewModel.sendText : null;
                updateRegistration(6, viewModelSendTextField);
                viewModelSendText = viewModelSendTextField != null ? viewModelSendTextField.get() : null;
            }
            if ((dirtyFlags & 0x680) != 0) {
                // read viewModel.bankName
                ObservableField<String> viewModelBankNameField = viewModel != null ? viewModel.bankName : null;
                updateRegistration(7, viewModelBankNameField);
                // Null and empty are told apart here: only null picks the prompt string below,
                // while both null and "" pick the light colour.
                viewModelBankName = viewModelBankNameField != null ? viewModelBankNameField.get() : null;
                viewModelBankNameNull = viewModelBankName == null;
                // read TextUtils.isEmpty(viewModel.bankName.get())
                boolean viewModelBankNameEmpty = TextUtils.isEmpty(viewModelBankName);
                if ((dirtyFlags & 0x680) != 0) {
                    if (viewModelBankNameNull) {
                        dirtyFlags |= 0x1000;
                    } else {
                        dirtyFlags |= 0x800;
                    }
                }
                if ((dirtyFlags & 0x680) != 0) {
                    if (viewModelBankNameEmpty) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
                // an empty bank name is drawn in the hint colour
                bankNameTextColor = viewModelBankNameEmpty ? getColorFromResource(bankNameText, R.color.silver_sand) : getColorFromResource(bankNameText, R.color.mine_shaft);
            }
        }
        // This runs under the same mask that set viewModelBankNameNull, so that flag is never read
        // stale. Example: bankName null shows the select_bank string in silver_sand; "" shows
        // empty text in silver_sand; "X" shows X in mine_shaft.
        if ((dirtyFlags & 0x680) != 0) {
            // a missing bank name falls back to the select-bank prompt
            stringSelectBank = viewModelBankNameNull ? this.bankNameText.getResources().getString(R.string.select_bank) : viewModelBankName;
        }
        if ((dirtyFlags & 0x602) != 0) {
            // needVerify hides or shows the content block, both dividers and the bank info row
            // together.
            contentLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.firstDivider.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.bankInfoLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.secondDivider.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620) != 0) {
            // cardNumberEdit displays verifyCode, the same field its watcher writes back to.
            TextViewBindingAdapter.setText(this.cardNumberEdit, viewModelVerifyCode);
        }
        if ((dirtyFlags & 0x400) != 0) {
            // Watchers and click listeners are attached only on a full refresh, because they read
            // the view model at event time and need no rebinding when it changes.
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cardNumberWatcher);
            this.nextButton.setOnClickListener(onNextClick);
            this.actionButton.setOnClickListener(onActionClick);
            this.selectBankLayout.setOnClickListener(onSelectBankClick);
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, branchWatcher);
        }
        if ((dirtyFlags & 0x604) != 0) {
            // sendEnabled reads false when the view model is null, so the button is disabled in
            // that case.
            this.nextButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x640) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, viewModelSendText);
        }
        if ((dirtyFlags & 0x601) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x680) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, stringSelectBank);
            this.bankNameText.setTextColor(bankNameTextColor);
        }
        if ((dirtyFlags & 0x610) != 0) {
            // accountEdit is paired two-way with viewModel.cardNumber.
            TextViewBindingAdapter.setText(this.accountEdit, viewModelCardNumber);
        }
        if ((dirtyFlags & 0x608) != 0) {
            // nameEdit is paired two-way with viewModel.phone.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelPhone);
        }
    }

    @Override
    public final void onClick(int _internalCallbackNum, View view) {
        // localize variables for thread safety
        // viewModel
        AddBankViewModel viewModel = this.viewModel;
        // activity
        AddBankCardActivity activity = this.activity;
        // Case numbers match the ClickHandler numbers set in the constructor; a null activity or
        // view model turns the click into a no-op.
        switch (_internalCallbackNum) {
            case 1: {
                if (activity != null) {
                    activity.toSelectBank();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onConfirm();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * This runs on each edit of cardNumberEdit and writes the text into verifyCode. That change
     * marks 0x20, and the next binding pass sets the same text back.
     */
    private InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(cardNumberEdit);
            AddBankViewModel viewModel = AddBankCardBinding.this.viewModel;
            // The write is skipped silently when there is no view model or field yet, so
            // keystrokes made then are not stored.
            if (viewModel != null && viewModel.verifyCode != null) {
                viewModel.verifyCode.set(s);
            }
        }
    };
    /**
     * Two-way half for accountEdit: typed text goes into viewModel.cardNumber.
     */
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(accountEdit);
            AddBankViewModel viewModel = AddBankCardBinding.this.viewModel;
            if (viewModel != null && viewModel.cardNumber != null) {
                viewModel.cardNumber.set(s);
            }
        }
    };
    /**
     * Two-way half for nameEdit: typed text goes into viewModel.phone.
     */
    private InverseBindingListener branchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(nameEdit);
            AddBankViewModel viewModel = AddBankCardBinding.this.viewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(s);
            }
        }
    };
}
