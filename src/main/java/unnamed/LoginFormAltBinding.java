/*
 * Binds a login form layout to a LoginViewModel and a FormPresenter. The phone and code fields are
 * two-way bound, the code button's text and enabled state follow the view model, and three buttons
 * route clicks through ClickHandler ids. Changes are stored as bits in mDirtyFlags (see the flag
 * mapping at the end): setters and observable callbacks set bits and request a rebind, and
 * executeBindings consumes the bits and updates only the affected views. The constructor's
 * invalidateAll call is what makes the first pass attach the text watchers and click listeners.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvatro.phonerecycling.app.ui.login.LoginViewModel;

public class LoginFormAltBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout root;
    private final android.widget.EditText phoneEdit;
    private final android.widget.EditText passwordEdit;
    private final android.widget.TextView firstButton;
    private final android.widget.TextView secondButton;
    private final android.widget.TextView thirdButton;
    // variables
    private FormPresenter mPresenter;
    private LoginViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPhoneEditTextChangeCallback = new InverseBindingListener() {

        // Copies the phone EditText's text back into viewModel.phone. If either the view model or
        // its phone field is null, the edit is dropped.
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneEdit);
            LoginViewModel ppViewModel = mViewModel;
            boolean localViewModelExists = ppViewModel != null;
            android.databinding.ObservableField<java.lang.String> localViewModelGetPhone = null;

            if (localViewModelExists) {

                if (localViewModelExists) {

                        localViewModelGetPhone = ppViewModel.phone;
                }

                boolean localViewModelPhoneExists = localViewModelGetPhone != null;
                if (localViewModelPhoneExists) {

                        localViewModelGetPhone.set((String) (value));
                }
            }
        }
    };
    private InverseBindingListener mPasswordEditTextChangeCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The passwordEdit view feeds viewModel.verifyCode. With a null view model or a null
            // field, the edit is dropped.
            String value = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel ppViewModel = mViewModel;
            boolean localViewModelExists = ppViewModel != null;
            android.databinding.ObservableField<java.lang.String> localViewModelGetVerifyCode = null;

            if (localViewModelExists) {

                if (localViewModelExists) {

                        localViewModelGetVerifyCode = ppViewModel.verifyCode;
                }

                boolean localViewModelVerifyCodeExists = localViewModelGetVerifyCode != null;
                if (localViewModelVerifyCodeExists) {

                    localViewModelGetVerifyCode.set((String) (value));
                }
            }
        }
    };

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x40, the flag
     * that forces a full first pass.
     */
    private long mDirtyFlags = -1L;

    public LoginFormAltBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves local observable slots 0 to 3, which are the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Six views are mapped from tags: index 0 is the root, and 1 to 5 are phoneEdit,
        // passwordEdit and the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clearing the tag removes the lookup marker that mapBindings used to find this view.
        this.root.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.firstButton = (android.widget.TextView) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.TextView) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (android.widget.TextView) bindings[5];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickHandler(this, 2);
        mCallback22 = new ClickHandler(this, 3);
        mCallback20 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x40, so assigning it alone refreshes
            // every view and attaches the listeners. Earlier bits need not be kept.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPresenter((FormPresenter) variable);
        }
        else if (7 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings, because the presenter is only read
            // at click time in onClick and no view depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x68), so a new view model
            // re-reads and re-registers all four observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. localFieldId is the slot given to
        // updateRegistration (0 enabled, 1 phone, 2 verifyCode, 3 button text), and a true return
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFirstButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(android.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only fieldId 0, the whole-value change that set() reports, marks the bit; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(android.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstButtonText(android.databinding.ObservableField<java.lang.String> FirstButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so changes that arrive during the
        // pass set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        FormPresenter presenter = mPresenter;
        java.lang.String phoneGetValue = null;
        java.lang.String firstButtonTextGetValue = null;
        java.lang.String viewModelVerifyCodeGetValue = null;
        LoginViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstButtonText = null;

        // 0x6f is every bit except the presenter's 0x10, so the reads below run only when
        // something that affects a view has changed.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Example: flipping codeButtonEnabled sets 0x1, which matches 0x61 but not 0x62, 0x64
            // or 0x68. Only this block runs, and only firstButton's enabled state is reapplied.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonEnabled
                    viewModelEnabled = viewModel.codeButtonEnabled;
                }
                // Registering slot 0, even with null, moves the listener from any old field to the
                // current one, so later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelEnabled);

                // A null view model or field leaves the value false, so the button ends up
                // disabled.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);

                // Without a phone field, phoneGetValue stays null when it is passed to setText.
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    phoneGetValue = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                }
                updateRegistration(2, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.get()
                    viewModelVerifyCodeGetValue = viewModelVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelFirstButtonText = viewModel.codeButtonText;
                }
                updateRegistration(3, viewModelFirstButtonText);

                if (viewModelFirstButtonText != null) {
                    // read viewModel.firstButtonText.get()
                    firstButtonTextGetValue = viewModelFirstButtonText.get();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                TextViewBindingAdapter.setText(this.phoneEdit, phoneGetValue);
        }
        // Only the full-rebind flag attaches the two-way text watchers and click listeners, so
        // this happens on a full rebind and not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

                // The last argument is the InverseBindingListener that copies typed text back into
                // the view model.
                TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneEditTextChangeCallback);
                TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPasswordEditTextChangeCallback);
            this.firstButton.setOnClickListener(mCallback20);
            this.secondButton.setOnClickListener(mCallback21);
            this.thirdButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                TextViewBindingAdapter.setText(this.passwordEdit, viewModelVerifyCodeGetValue);
        }
        // A disabled firstButton receives no clicks, so requestVerifyCode can only be reached
        // while the bound enabled value is true.
        if ((dirtyFlags & 0x61L) != 0) {

                this.firstButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                TextViewBindingAdapter.setText(this.firstButton, firstButtonTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int _sourceId, android.view.View callbackArg_0) {
         // Dispatches by ClickHandler id: 1 (firstButton) requests a verification code, 2
         // (secondButton) logs in, and 3 (thirdButton) opens password change on the presenter.
         // Each branch reads its target at click time and does nothing when that target is null.
         switch (_sourceId) {
            case 1: {
		LoginViewModel viewModel = mViewModel;
		boolean viewModelExists = viewModel != null;
		if (viewModelExists) {
				viewModel.requestVerifyCode();
		}
                break;
            }
            case 2: {
		LoginViewModel viewModel = mViewModel;
		boolean viewModelExists = viewModel != null;
		if (viewModelExists) {
				viewModel.login();
		}
                break;
            }
            case 3: {
		FormPresenter presenter = mPresenter;
		boolean presenterExists = presenter != null;
		if (presenterExists) {
				presenter.openChangePassword();
		}
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.codeButtonEnabled
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.verifyCode
        flag 3 (0x8L): viewModel.codeButtonText
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
