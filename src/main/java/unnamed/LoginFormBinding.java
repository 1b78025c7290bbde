/*
 * Binds a two-field login layout to a LoginViewModel and a LoginPresenter. Phone and password text
 * are two-way bound to the view model's observable fields, and three buttons dispatch through
 * ClickHandler ids to login, password change and error clearing. Setters and field callbacks
 * record changes as bits in mDirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits and touches only the views they cover. The first pass, forced by invalidateAll
 * in the constructor, is the one that installs the text watchers and click listeners.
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

public class LoginFormBinding extends ViewDataBinding implements ClickHandler.ClickListener {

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
    private LoginPresenter mPresenter;
    private LoginViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPhoneEditTextChangeCallback = new InverseBindingListener() {

        // Pushes the phone field's current text into viewModel.phone. Nothing happens while the
        // view model or that field is null.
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
            // Same path as the phone callback, but from passwordEdit into viewModel.password.
            String value = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel ppViewModel = mViewModel;
            boolean localViewModelExists = ppViewModel != null;
            android.databinding.ObservableField<java.lang.String> localViewModelGetPassword = null;

            if (localViewModelExists) {

                if (localViewModelExists) {

                        localViewModelGetPassword = ppViewModel.password;
                }

                boolean localViewModelPasswordExists = localViewModelGetPassword != null;
                if (localViewModelPasswordExists) {

                    localViewModelGetPassword.set((String) (value));
                }
            }
        }
    };

    /**
     * All bits stay set until the constructor's invalidateAll resets them to 0x10, the full-rebind
     * flag.
     */
    private long mDirtyFlags = -1L;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // There are two local observable slots: 0 for viewModel.phone and 1 for
        // viewModel.password.
        super(bindingComponent, root, 2);
        // Views are found by binding tags at indexes 0 to 5. sViewsWithIds is null, so no view is
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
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
        mCallback11 = new ClickHandler(this, 3);
        mCallback12 = new ClickHandler(this, 1);
        mCallback10 = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone is in every mask checked by
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setPresenter((LoginPresenter) variable);
        }
        else if (7 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 appears in no executeBindings mask, because the presenter is only used when a
            // button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both field masks (0x19 and 0x1a), so a new view model rebinds both texts
            // and moves both registrations.
            mDirtyFlags |= 0x8L;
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
        // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the phone bit; other ids report false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(android.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the same lock keeps any bits set by another thread during the
        // pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPresenter presenter = mPresenter;
        LoginViewModel viewModel = mViewModel;
        java.lang.String phoneGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x1b covers every bit except the presenter's 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: typing in phoneEdit sets viewModel.phone, its observer sets 0x1, and then
            // only this block and the phoneEdit setText below run, since 0x1 does not match 0x1a.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Re-registering slot 0 swaps the observed field when the view model changes, and
                // a null value unregisters it.
                updateRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    phoneGetValue = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(1, viewModelPassword);

                // Without a password field, the text handed to setText stays null.
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGetValue = viewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                TextViewBindingAdapter.setText(this.phoneEdit, phoneGetValue);
        }
        // Text watchers and click listeners are attached only on a full rebind, not on each data
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

                // The last argument routes every edit back through mPhoneEditTextChangeCallback.
                TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneEditTextChangeCallback);
                TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPasswordEditTextChangeCallback);
            this.firstButton.setOnClickListener(mCallback12);
            this.secondButton.setOnClickListener(mCallback10);
            this.thirdButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int _sourceId, android.view.View callbackArg_0) {
         // Id 1 logs in through the view model, 2 opens password change and 3 clears the error
         // through the presenter. A null target at click time makes the tap a no-op.
         switch (_sourceId) {
            case 1: {
		LoginViewModel viewModel = mViewModel;
		boolean viewModelExists = viewModel != null;
		if (viewModelExists) {
				viewModel.login();
		}
                break;
            }
            case 2: {
		LoginPresenter presenter = mPresenter;
		boolean presenterExists = presenter != null;
		if (presenterExists) {
				presenter.openChangePassword();
		}
                break;
            }
            case 3: {
		LoginPresenter presenter = mPresenter;
		boolean presenterExists = presenter != null;
		if (presenterExists) {
				presenter.clearError();
		}
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): presenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
