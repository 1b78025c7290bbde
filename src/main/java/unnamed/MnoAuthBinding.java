/*
 * Binds a layout of eleven views to an MNOViewModel and an MNOActivity, and keeps views and
 * observable fields in step in both directions. Setters and observable callbacks only raise bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads just the affected view-model fields, registers listeners on them and pushes their
 * values into the views. Two edit texts write user input back through inverse binding listeners,
 * and three click handlers route taps to the activity or the view model through onClick. Either
 * variable may be null, in which case fields fall back to false or null.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.auth.mno.MNOActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.mno.MNOViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * Passes itself to each ClickHandler in the constructor, so a tap comes back into onClick with the
 * id given there.
 */
public class MnoAuthBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final Button submitButton;
    private final View dividerView1;
    private final View dividerView2;
    private final EditText passwordEdit;
    private final LinearLayout passwordLayout;
    private final LinearLayout phoneLayout;
    private final EditText phoneEdit;
    private final TextView forgetPasswordLink;
    private final TextView submitText;
    // Writes the edited text back into the view model's service password
    private InverseBindingListener servicePasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads phoneEdit, the same view that executeBindings fills from servicePassword, so
            // the two form a two-way pair for that field.
            String text = TextViewBindingAdapter.getTextString(MnoAuthBinding.this.phoneEdit);
            MNOViewModel mnoViewModel = MnoAuthBinding.this.viewModel;
            // If the view model or its field is null the edit is dropped, so typing before
            // setViewModel changes nothing in any model.
            if (mnoViewModel != null) {
                ObservableField<String> observableField = mnoViewModel.servicePassword;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    // Writes the edited text back into the view model's SMS code
    private InverseBindingListener smsCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads passwordEdit, which executeBindings fills from smsCode, closing the two-way
            // loop for that field.
            String text = TextViewBindingAdapter.getTextString(MnoAuthBinding.this.passwordEdit);
            MNOViewModel mnoViewModel = MnoAuthBinding.this.viewModel;
            if (mnoViewModel != null) {
                ObservableField<String> observableField = mnoViewModel.smsCode;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    // Bits 0-6: observable fields, 7: activity, 8: view model, 9: full rebind
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    /**
     * Each wraps a ClickHandler whose id picks a case in onClick: 1 calls toForgetPassword, 2
     * calls sendSmsCode and 3 calls submit.
     */
    private final View.OnClickListener forgetPasswordClick;
    private final View.OnClickListener sendCodeClick;
    private final View.OnClickListener submitClick;
    /**
     * Both variables may stay null; every use of them in this class is guarded by a null check
     * first.
     */
    private MNOActivity activity;
    private MNOViewModel viewModel;
    private final TextView titleView;

    static {
        // No included layouts and no extra id-mapped views, so mapBindings receives null for both.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MnoAuthBinding(DataBindingComponent component, View view) {
        // 7 is the number of observable slots this binding can hold listeners in, matching
        // localFieldId 0 to 6 in onFieldChange.
        super(component, view, 7);
        // Collects the 11 tagged views of the layout into an array indexed by binding index; each
        // view's tag is cleared once it has been taken.
        Object[] bindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.submitText = (TextView) bindings[10];
        this.submitText.setTag((Object) null);
        this.dividerView1 = (View) bindings[2];
        this.dividerView1.setTag((Object) null);
        this.dividerView2 = (View) bindings[6];
        this.dividerView2.setTag((Object) null);
        this.forgetPasswordLink = (TextView) bindings[5];
        this.forgetPasswordLink.setTag((Object) null);
        this.phoneEdit = (EditText) bindings[4];
        this.phoneEdit.setTag((Object) null);
        this.phoneLayout = (LinearLayout) bindings[3];
        this.phoneLayout.setTag((Object) null);
        this.passwordEdit = (EditText) bindings[8];
        this.passwordEdit.setTag((Object) null);
        this.passwordLayout = (LinearLayout) bindings[7];
        this.passwordLayout.setTag((Object) null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        setRootTag(view);
        // Ids 1 to 3 match the cases handled in onClick, not the order of the views.
        this.forgetPasswordClick = new ClickHandler(this, 1);
        this.sendCodeClick = new ClickHandler(this, 2);
        this.submitClick = new ClickHandler(this, 3);
        // Schedules the first full bind, so the views get their values and listeners without
        // waiting for a variable to be set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with bit 9 alone, and every update mask in executeBindings
            // includes 0x200, so the next pass refreshes each view, re-reads each field and
            // re-attaches the listeners.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again whenever any
            // setter or field change raises a bit.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 6 is the activity and 7 the view model; any other id returns false to report
        // that this layout has no such variable.
        if (6 == variableId) {
            setActivity((MNOActivity) variable);
        } else if (7 != variableId) {
            return false;
        } else {
            setViewModel((MNOViewModel) variable);
        }
        return true;
    }

    public void setActivity(MNOActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 7 is in no mask that executeBindings tests, so setting only the activity
            // re-reads no field and updates no view; the activity is used only when onClick runs.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(MNOViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in every field mask but not in the listener mask 0x200, so a new model
            // causes all seven fields to be re-read and re-registered against it, without
            // re-attaching the watchers.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 smsRequired, 1 canResend, 2
        // phone, 3 smsCode, 4 sendCodeText, 5 servicePassword, 6 authMode. The result says whether
        // the change dirtied this binding.
        switch (localFieldId) {
            case 0:
                return onChangeSmsRequired((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCanResend((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePhone((ObservableField<String>) (ObservableField) object, fieldId);
            case 3:
                return onChangeSmsCode((ObservableField<String>) (ObservableField) object, fieldId);
            case 4:
                return onChangeSendCodeText((ObservableField<String>) (ObservableField) object, fieldId);
            case 5:
                return onChangeServicePassword((ObservableField<String>) (ObservableField) object, fieldId);
            case 6:
                return onChangeAuthMode((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSmsRequired(ObservableBoolean observableBoolean, int i) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves dirtyFlags
        // untouched. The six handlers below follow the same rule, each with its own bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCanResend(ObservableBoolean observableBoolean, int i) {
        // Bit 1 feeds mask 0x302, which drives the enabled state and text colour of submitButton.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePhone(ObservableField<String> observableField, int i) {
        // Bit 2 feeds mask 0x304, which refreshes titleView.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSmsCode(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSendCodeText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeServicePassword(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeAuthMode(ObservableBoolean observableBoolean, int i) {
        // Bit 6 feeds mask 0x340, which sets the visibility of dividerView1 and phoneLayout.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated then raises fresh bits for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MNOActivity mnoActivity = this.activity;
        MNOViewModel mnoViewModel = this.viewModel;
        int authModeVisibility;
        int smsCodeVisibility;
        boolean canResend;
        int sendCodeTextColor;
        String phone;
        String smsCode;
        String servicePassword;
        String sendCodeText;
        // 0x37f covers bits 0 to 6, 8 and 9 but not bit 7. A pass caused only by the activity
        // (flags 0x80) skips every field read, and no later mask matches, so the defaults in the
        // else branch reach no view.
        if ((flags & 0x37fL) != 0) {
            // Each mask is one field's bit plus bits 8 and 9. For example, 0x301 is 1
            // (smsRequired) + 256 (view model) + 512 (full rebind), so the field is read when it
            // changed, when the model was replaced or when everything was invalidated.
            long smsRequiredFlags = flags & 0x301L;
            if (smsRequiredFlags != 0) {
                ObservableBoolean smsRequiredField = mnoViewModel != null ? mnoViewModel.smsRequired : null;
                // Listens on the current field in slot 0, or drops the old listener when the field
                // is null, so later changes reach onChangeSmsRequired.
                updateRegistration(0, smsRequiredField);
                boolean smsRequired = smsRequiredField != null ? smsRequiredField.get() : false;
                if (smsRequiredFlags != 0) {
                    flags = smsRequired ? flags | 0x2000L : flags | 0x1000L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: when smsRequired is true the SMS row
                // shows, and a null model or field yields false, which hides it.
                smsCodeVisibility = smsRequired ? 0 : 8;
            } else {
                smsCodeVisibility = 0;
            }
            long canResendFlags = flags & 0x302L;
            if (canResendFlags != 0) {
                ObservableBoolean canResendField = mnoViewModel != null ? mnoViewModel.canResend : null;
                updateRegistration(1, canResendField);
                canResend = canResendField != null ? canResendField.get() : false;
                if (canResendFlags != 0) {
                    flags = canResend ? flags | 0x8000L : flags | 0x4000L;
                }
                // When resending is allowed the colour is ultramarine_blue, otherwise jordy_blue.
                // It is resolved against submitButton, which is also the view that receives it.
                sendCodeTextColor = getColorFromResource(this.submitButton, canResend ? R.color.ultramarine_blue : R.color.jordy_blue);
            } else {
                canResend = false;
                sendCodeTextColor = 0;
            }
            if ((flags & 0x304L) != 0) {
                ObservableField<String> phoneField = mnoViewModel != null ? mnoViewModel.phone : null;
                updateRegistration(2, phoneField);
                phone = phoneField != null ? phoneField.get() : null;
            } else {
                phone = null;
            }
            if ((flags & 0x308L) != 0) {
                ObservableField<String> smsCodeField = mnoViewModel != null ? mnoViewModel.smsCode : null;
                updateRegistration(3, smsCodeField);
                smsCode = smsCodeField != null ? smsCodeField.get() : null;
            } else {
                smsCode = null;
            }
            if ((flags & 0x310L) != 0) {
                ObservableField<String> sendCodeTextField = mnoViewModel != null ? mnoViewModel.sendCodeText : null;
                updateRegistration(4, sendCodeTextField);
                sendCodeText = sendCodeTextField != null ? sendCodeTextField.get() : null;
            } else {
                sendCodeText = null;
            }
            if ((flags & 0x320L) != 0) {
                ObservableField<String> servicePasswordField = mnoViewModel != null ? mnoViewModel.servicePassword : null;
                updateRegistration(5, servicePasswordField);
                servicePassword = servicePasswordField != null ? servicePasswordField.get() : null;
            } else {
                servicePassword = null;
            }
            long authModeFlags = flags & 0x340L;
            if (authModeFlags != 0) {
                ObservableBoolean authModeField = mnoViewModel != null ? mnoViewModel.authMode : null;
                updateRegistration(6, authModeField);
                boolean authMode = authModeField != null ? authModeField.get() : false;
                if (authModeFlags != 0) {
                    flags = authMode ? flags | 0x800L : flags | 0x400L;
                }
                // Works the opposite way to smsRequired: true hides the phone row and first
                // divider (8), while false or a missing field shows them (0).
                authModeVisibility = authMode ? 8 : 0;
            } else {
                authModeVisibility = 0;
            }
        } else {
            authModeVisibility = 0;
            smsCodeVisibility = 0;
            canResend = false;
            sendCodeTextColor = 0;
            phone = null;
            smsCode = null;
            servicePassword = null;
            sendCodeText = null;
        }
        // titleView shows the phone value; a null model or field passes null on to it.
        if ((flags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, phone);
        }
        // Listeners and text watchers depend on no field, so they are attached only when bit 9 is
        // set: once from the constructor and again on any later invalidateAll.
        if ((flags & 0x200L) != 0) {
            this.submitText.setOnClickListener(this.submitClick);
            // After each edit of phoneEdit the watcher calls servicePasswordListener, which
            // carries typed text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.servicePasswordListener);
            this.forgetPasswordLink.setOnClickListener(this.forgetPasswordClick);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.smsCodeListener);
            this.submitButton.setOnClickListener(this.sendCodeClick);
        }
        if ((flags & 0x340L) != 0) {
            this.dividerView1.setVisibility(authModeVisibility);
            this.phoneLayout.setVisibility(authModeVisibility);
        }
        if ((flags & 0x320L) != 0) {
            // phoneEdit displays servicePassword, which is the same field its watcher writes back
            // to.
            TextViewBindingAdapter.setText(this.phoneEdit, servicePassword);
        }
        if ((flags & 0x301L) != 0) {
            this.dividerView2.setVisibility(smsCodeVisibility);
            this.passwordLayout.setVisibility(smsCodeVisibility);
        }
        if ((flags & 0x308L) != 0) {
            // passwordEdit displays smsCode, the field smsCodeListener writes back to.
            TextViewBindingAdapter.setText(this.passwordEdit, smsCode);
        }
        if ((flags & 0x302L) != 0) {
            // A missing model counts as canResend false, so the send-code button stays disabled
            // until a model sets the flag true.
            this.submitButton.setEnabled(canResend);
            this.submitButton.setTextColor(sendCodeTextColor);
        }
        if ((flags & 0x310L) != 0) {
            // The button label comes from sendCodeText and is null when the model or field is
            // missing.
            TextViewBindingAdapter.setText(this.submitButton, sendCodeText);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 1:
                MNOActivity mnoActivity = this.activity;
                if (mnoActivity != null) {
                    mnoActivity.toForgetPassword();
                    return;
                }
                return;
            case 2:
                MNOViewModel mnoViewModel = this.viewModel;
                if (mnoViewModel != null) {
                    mnoViewModel.sendSmsCode();
                    return;
                }
                return;
            case 3:
                MNOViewModel mnoViewModel2 = this.viewModel;
                if (mnoViewModel2 != null) {
                    mnoViewModel2.submit();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
