/*
 * Keeps a registration form's three EditTexts and its send-code button in step with the observable
 * fields of a RegisterViewModel, and sends three clicks to the view model or the activity. A
 * change to an observable reaches onFieldChange, which sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits and pushes only the affected values into the
 * views. Typing flows the other way: the three InverseBindingListeners copy each edit's text back
 * into the matching ObservableField. Text watchers and click listeners are installed only on the
 * full rebind that invalidateAll requests, and the constructor calls it.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.login.register.RegisterActivity;
import com.galvatro.phonerecycling.app.ui.login.register.RegisterViewModel;

/**
 * Binds the register layout to a RegisterActivity and a RegisterViewModel. Dirty bits: 0x1
 * sendEnabled, 0x2 phone, 0x4 code, 0x8 sendCodeText, 0x10 password, 0x20 activity, 0x40
 * viewModel, 0x80 full rebind. Every field mask in executeBindings includes 0x40 and 0x80, so a new view
 * model or markAllDirty rereads all five fields.
 */
public class ActivityRegisterBinding extends ViewDataBinding implements ClickHandler.ClickListener{
    /**
     * Both are null, so mapBindings finds only the seven views tagged in the layout, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final EditText codeEdit;
    @NonNull
    private final TextView sendCodeView;
    @NonNull
    private final EditText passwordEdit;
    @NonNull
    private final TextView registerView;
    @NonNull
    private final TextView protocolView;
    // callback impls
    @Nullable
    private final View.OnClickListener protocolListener;
    @Nullable
    private final View.OnClickListener sendCodeListener;
    @Nullable
    private final View.OnClickListener registerListener;
    /**
     * Runs on each text change in phoneEdit once executeBindings has installed its watcher. It
     * reads the text as a String and stores it in viewModel.phone. While the view model or its
     * phone field is null, the text is not stored anywhere.
     */
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.phone
            @NonNull final String viewModelPhoneGet = TextViewBindingAdapter.getTextString(phoneEdit);
            // The view model is read when the callback runs, not when it was created, so after
            // setViewModel the next keystrokes go to the new model.
            @android.support.annotation.Nullable final RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel.phone
                final android.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    // Setting the field makes it notify onChangePhone (local id 1), which marks
                    // 0x2, so the next pass writes this same value back into phoneEdit.
                    viewModelPhone.set(((java.lang.String) (viewModelPhoneGet)));
                }
            }
        }
    };
    /**
     * Same pattern as phoneCallback, for codeEdit and viewModel.code; the write marks 0x4 through
     * onChangeCode.
     */
    private InverseBindingListener codeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.code
            @NonNull final String viewModelCodeGet = TextViewBindingAdapter.getTextString(codeEdit);
            @android.support.annotation.Nullable final RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.code != null
                boolean viewModelCodeJavaLangObjectNull = false;
                // viewModel.code
                final android.databinding.ObservableField<java.lang.String> viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.set(((java.lang.String) (viewModelCodeGet)));
                }
            }
        }
    };
    /**
     * Same pattern for passwordEdit and viewModel.password; the write marks 0x10 through
     * onChangePassword.
     */
    private InverseBindingListener passwordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: viewModel.password
            @NonNull final String viewModelPasswordGet = TextViewBindingAdapter.getTextString(passwordEdit);
            @android.support.annotation.Nullable final RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel.password
                final android.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (viewModelPasswordGet)));
                }
            }
        }
    };
    /**
     * Only onClick case 3 reads this field. No mask in executeBindings includes its bit 0x20, so
     * no view depends on it.
     */
    @Nullable
    private RegisterActivity activity;
    /**
     * The view model is the source of all five observable fields and the receiver of the send-code
     * and register clicks. The text callbacks and onClick read it at call time.
     */
    @Nullable
    private RegisterViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an inflated layout. It maps the seven tagged views, creates the
     * three click handlers and requests the first full pass.
     */
    public ActivityRegisterBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // 5 is the number of observable slots. It must match local field ids 0 to 4, which are
        // handled by onFieldChange and passed to setVariable in executeBindings.
        super(bindingComponent, view, 5);
        // mapBindings returns the tagged views in tag order: index 0 is the root, then phone,
        // code, send-code, password, register and protocol. setTag(null) clears each binding tag
        // once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.sendCodeView = (TextView) bindings[3];
        this.sendCodeView.setTag(null);
        this.passwordEdit = (EditText) bindings[4];
        this.passwordEdit.setTag(null);
        this.registerView = (TextView) bindings[5];
        this.registerView.setTag(null);
        this.protocolView = (TextView) bindings[6];
        this.protocolView.setTag(null);
        setRootTag(view);
        // listeners
        this.protocolListener = new ClickHandler(this, 3);
        this.sendCodeListener = new ClickHandler(this, 1);
        this.registerListener = new ClickHandler(this, 2);
        // Replaces the initial -1 with 0x80 alone. Because every mask in executeBindings includes 0x80,
        // the first pass reads every field, and it is the only pass that installs text watchers
        // and click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing into them, because 0x80 already makes every mask
     * match. For example, a pending 0x2 is absorbed into the full pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter, onFieldChange or invalidateAll is still waiting
     * for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Ids 6 and 7 select the activity and the view model. Any other id returns false so the caller
     * knows it was not handled. A variable of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            case 6 :
                setActivity((RegisterActivity) variable);
                return true;
            case 7 :
                setViewModel((RegisterViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks 0x20 and requests a rebind. Because no mask tests 0x20, that pass updates no view,
     * while clicks pick up the new activity directly.
     */
    public void setActivity(@Nullable final RegisterActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Marks 0x40, which is in all five field masks. The next pass therefore re-reads every field
     * from the new model and moves each observable registration onto it. With a null model it
     * passes null texts and false for enabled.
     */
    public void setViewModel(@Nullable final RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids follow the order of the updateRegistration(slot, field) calls in executeBindings: 0
        // sendEnabled, 1 phone, 2 code, 3 sendCodeText, 4 password.
        switch (localFieldId) {
            case 0 :
                return onChangeSendEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSendCodeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id the observable sends when its whole value changes. Returning true makes
     * the base class request a rebind; any other id sets nothing and returns false. The four
     * handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeSendEnabled(final android.databinding.ObservableBoolean ObservableSendEnabled, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(final android.databinding.ObservableField<java.lang.String> ObservablePhone, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCode(final android.databinding.ObservableField<java.lang.String> ObservableCode, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendCodeText(final android.databinding.ObservableField<java.lang.String> ObservableSendCodeText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(final android.databinding.ObservableField<java.lang.String> ObservablePassword, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordGet = null;
        boolean sendEnabledGet = false;
        java.lang.String phoneGet = null;
        // activity
        final RegisterActivity activity = this.activity;
        // viewModel
        final RegisterViewModel viewModel = this.viewModel;
        java.lang.String codeGet = null;
        java.lang.String sendCodeTextGet = null;

        // 0xdf is every bit except 0x20, so an activity-only change reads nothing. For example,
        // onChangeCode sets 0x4: 0x4 & 0xdf passes, only the 0xc4 block runs, and later only
        // codeEdit gets new text.
        if ((dirtyFlags & 0xdfL) != 0) {

                android.databinding.ObservableBoolean sendEnabled = null;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        sendEnabled = viewModel.sendEnabled;
                    }
                    // Registration slot 0 follows whatever field is current. When there is no
                    // model, null is passed, so the slot stops watching the old field.
                    updateRegistration(0, sendEnabled);

                    // With no model or no field, sendEnabledGet stays false, which disables the
                    // send-code button.
                    if (sendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        sendEnabledGet = sendEnabled.get();
                    }
                }
                android.databinding.ObservableField<java.lang.String> phone = null;
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        phone = viewModel.phone;
                    }
                    updateRegistration(1, phone);

                    if (phone != null) {
                        // read viewModel.phone.get()
                        phoneGet = phone.get();
                    }
                }
                android.databinding.ObservableField<java.lang.String> code = null;
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        code = viewModel.code;
                    }
                    updateRegistration(2, code);

                    if (code != null) {
                        // read viewModel.code.get()
                        codeGet = code.get();
                    }
                }
                android.databinding.ObservableField<java.lang.String> sendCodeText = null;
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        sendCodeText = viewModel.sendCodeText;
                    }
                    updateRegistration(3, sendCodeText);

                    if (sendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        sendCodeTextGet = sendCodeText.get();
                    }
                }
                android.databinding.ObservableField<java.lang.String> password = null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        password = viewModel.password;
                    }
                    updateRegistration(4, password);

                    if (password != null) {
                        // read viewModel.password.get()
                        passwordGet = password.get();
                    }
                }
        }
        // Each view write uses the same mask as its read, so a view is set only in a pass that
        // recomputed its value.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, phoneGet);
        }
        // Only a full rebind (0x80) attaches the watchers and listeners. setViewModel does not
        // attach them again, and none are needed because the callbacks and onClick read the
        // current fields when they run.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeCallback);
            this.sendCodeView.setOnClickListener(this.sendCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordCallback);
            this.registerView.setOnClickListener(this.registerListener);
            this.protocolView.setOnClickListener(this.protocolListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, codeGet);
        }
        // sendEnabled controls only whether the button is enabled; its text comes separately from
        // sendCodeText under mask 0xc8.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.sendCodeView.setEnabled(sendEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeView, sendCodeTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        final RegisterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        final RegisterActivity activity = this.activity;

        // sourceId is the id given to the ClickHandler in the constructor. An unknown id, or a
        // null view model or activity, leaves the click with no effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendCode();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.register();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.toViewProtocol(25);
                }
                break;
            }
        }
    }
}
