/*
 * Keeps a popup's views in step with a RecyclingScheduleViewModel and sends its clicks to that
 * view model or to an ExtensionDialog. Setters and onFieldChange only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers only the observables whose bits are set, then writes the results to the views. The
 * code field runs both ways: executeBindings writes verifyCode into amountInput, and
 * inputAttrListener copies each edit back. Clicks return through onClick with the id that each
 * ClickHandler was built with.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * Binds the schedule popup layout to a RecyclingScheduleViewModel and a ExtensionDialog. Dirty bits:
 * 0x1 expanded, 0x2 closeEnabled, 0x4 confirmEnabled, 0x8 inputText, 0x10 confirmText, 0x20
 * totalPrice, 0x40 price, 0x80 balance, 0x100 dialog, 0x200 viewModel, 0x400 full rebind. Bits
 * 0x800 and 0x1000 are set only inside executeBindings, one for each branch of expanded.
 */
public class DialogExtensionBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    /**
     * With no included layouts and no id-only views, mapBindings fills the bindings array only
     * from the bound views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView submitButton;
    private final LinearLayout rootLayout;
    private final ImageButton closeButton;
    private final TextView priceText;
    private final TextView balanceText;
    private final TextView totalText;
    private final LinearLayout optionLayout;
    private final EditText amountInput;
    private final TextView confirmButton;
    /**
     * Read only at click time, in onClick case 1. No view shows it, so a pass caused only by
     * setDialog updates nothing.
     */
    private ExtensionDialog dialog;
    // two-way binding: writes the typed text back into the view model
    private InverseBindingListener inputAttrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change. The current text is copied into verifyCode only when
            // both the view model and its field exist; otherwise the edit is not stored.
            String input = TextViewBindingAdapter.getTextString(amountInput);
            RecyclingScheduleViewModel viewModelInput = viewModel;
            if (((viewModelInput) != (null))) {
                ObservableField<String> inputAttrInput = viewModelInput.verifyCode;
                if (((inputAttrInput) != (null))) {
                    inputAttrInput.set(input);
                }
            }
        }
    };
    private RecyclingScheduleViewModel viewModel;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener closeClickListener;

    public DialogExtensionBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange and
        // the slots given to updateRegistration.
        super(bindingComponent, root, 8);
        // 9 bound views sit at indices 0 to 8. Each tag is cleared once the view is taken, so the
        // layout's binding tags do not stay on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submitButton = (TextView) bindings[8];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.balanceText = (TextView) bindings[3];
        this.balanceText.setTag(null);
        this.totalText = (TextView) bindings[4];
        this.totalText.setTag(null);
        this.optionLayout = (LinearLayout) bindings[5];
        this.optionLayout.setTag(null);
        this.amountInput = (EditText) bindings[6];
        this.amountInput.setTag(null);
        this.confirmButton = (TextView) bindings[7];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new ClickHandler(this, 2);
        confirmClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass, so every view gets its value and its listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x400 marks every binding dirty
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x400 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 6 and 7 are the only variables this layout takes. Any other id returns false, so the
        // caller knows the value was not applied here.
        if (6 == variableId) {
            setDialog((ExtensionDialog) variable);
        } else if (7 == variableId) {
            setViewModel((RecyclingScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(ExtensionDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(RecyclingScheduleViewModel viewModel) {
        // Bit 0x200 is in every field mask (0x601 to 0x680), so a new view model re-reads and
        // re-registers all eight observables on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // turns it into one dirty bit equal to 1 << slot, e.g. slot 5 gives 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCloseEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeConfirmEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInputText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeConfirmText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTotalPrice((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeBalance((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeExpanded(ObservableBoolean expanded, int fieldId) {
        // Only fieldId 0, a change to the whole observable, sets the bit and returns true to ask
        // for a rebind; any other id is ignored. The seven handlers below follow the same rule
        // with bits 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCloseEnabled(ObservableBoolean closeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmEnabled(ObservableBoolean confirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(ObservableField<String> inputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmText(ObservableField<String> confirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalPrice(ObservableField<String> totalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<String> price, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(ObservableField<String> balance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // are being written sets fresh bits, which the next pass handles instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtensionDialog dialog = this.dialog;
        RecyclingScheduleViewModel viewModel = this.viewModel;
        boolean confirmEnabledGet = false;
        String balanceValue = null;
        int expandedVisibility = 0;
        String inputTextGet = null;
        boolean closeEnabledGet = false;
        String totalPriceValue = null;
        String priceValue = null;
        String confirmTextGet = null;

        // 0x6ff covers every bit except 0x100, so a pass caused only by a new dialog reads no
        // observables.
        if ((dirtyFlags & 0x6ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean expanded = null;
                if (viewModel != null) {
                    // read viewModel.needVerify
                    expanded = viewModel.needVerify;
                }
                // Points slot 0 at whatever observable the current view model holds, so a later
                // change to it comes back through onFieldChange as bit 0x1. With no view model,
                // null is passed.
                updateRegistration(0, expanded);

                boolean expandedGet = false;
                if (expanded != null) {
                    // read viewModel.needVerify.get()
                    expandedGet = expanded.get();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (expandedGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // optionLayout is GONE, taking no space, when the flag is false or missing, and
                // VISIBLE only when it reads true.
                expandedVisibility = expandedGet ? View.VISIBLE : View.GONE;
            }
            // Each block below follows the same pattern for its own slot. It runs on its own bit,
            // on a new view model (0x200) or on a full rebind (0x400). When none of these bits is
            // set, its local keeps the false or null default, and the matching view write further
            // down is skipped as well.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean closeEnabled = null;
                if (viewModel != null) {
                    closeEnabled = viewModel.codeButtonEnabled;
                }
                updateRegistration(1, closeEnabled);

                if (closeEnabled != null) {
                    closeEnabledGet = closeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean confirmEnabled = null;
                if (viewModel != null) {
                    confirmEnabled = viewModel.submitEnabled;
                }
                updateRegistration(2, confirmEnabled);

                if (confirmEnabled != null) {
                    confirmEnabledGet = confirmEnabled.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> inputText = null;
                if (viewModel != null) {
                    inputText = viewModel.verifyCode;
                }
                updateRegistration(3, inputText);

                if (inputText != null) {
                    inputTextGet = inputText.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> confirmText = null;
                if (viewModel != null) {
                    confirmText = viewModel.codeButtonText;
                }
                updateRegistration(4, confirmText);

                if (confirmText != null) {
                    confirmTextGet = confirmText.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField totalPrice = null;
                if (viewModel != null) {
                    totalPrice = viewModel.total;
                }
                updateRegistration(5, totalPrice);

                // The view model's total is followed by the R.string.yuan text taken from
                // totalText's resources.
                totalPriceValue = (totalPrice != null ? (String) totalPrice.get() : null) + totalText.getResources().getString(R.string.yuan);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField price = null;
                if (viewModel != null) {
                    price = viewModel.amount;
                }
                updateRegistration(6, price);

                String amountValue = price != null ? (String) price.get() : null;
                // Unlike the total and balance texts, the price gets a ￥ prefix and stays null
                // when the amount is null. For an amount of 12.5 the text is ￥12.5.
                priceValue = amountValue != null ? "￥" + amountValue : null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField balance = null;
                if (viewModel != null) {
                    balance = viewModel.overdueAmount;
                }
                updateRegistration(7, balance);

                balanceValue = (balance != null ? (String) balance.get() : null) + balanceText.getResources().getString(R.string.yuan);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {
            // submitButton's enabled state follows viewModel.submitEnabled. Views are written only
            // when their source bits are set, using the same masks as above, so a change to
            // balance alone (0x80) rewrites only balanceText.
            this.submitButton.setEnabled(confirmEnabledGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full rebind. They read viewModel and dialog when
            // clicked, so later setter calls need no new listeners.
            this.submitButton.setOnClickListener(confirmClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            // Only the after-change callback is given. It pushes each edit through
            // inputAttrListener into viewModel.verifyCode.
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, inputAttrListener);
            this.confirmButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalPriceValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.optionLayout.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // This writes viewModel.verifyCode into the field. The same value also comes back here
            // after each edit, via inputAttrListener.
            TextViewBindingAdapter.setText(this.amountInput, inputTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // confirmButton's enabled state comes from codeButtonEnabled, and its text, set just
            // below, comes from codeButtonText.
            this.confirmButton.setEnabled(closeEnabledGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmTextGet);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // When the view model or dialog is null at click time, the click does nothing.
        switch(viewId) {
            case 2: {
                // viewModel
                RecyclingScheduleViewModel viewModelHandleCancel = viewModel;
                if (viewModelHandleCancel != null) {
                    viewModelHandleCancel.onRefundWithBankClick();
                }
                break;
            }
            case 3: {
                // viewModel
                RecyclingScheduleViewModel viewModelHandleConfirm = viewModel;
                if (viewModelHandleConfirm != null) {
                    viewModelHandleConfirm.onRefundWithBankSubmit();
                }
                break;
            }
            case 1: {
                // dialog
                ExtensionDialog dialogDismiss = dialog;
                if (dialogDismiss != null) {
                    dialogDismiss.dismiss();
                }
                break;
            }
        }
    }
}
