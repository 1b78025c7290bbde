/*
 * Two-way binds a ChangePasswordViewModel to a password reset form with three LabelEditText inputs
 * (phone, code, password), a send-code button and a reset button. Values flow out in
 * executeBindings, which reads five observables from the view model, registers them in slots 0 to
 * 4, and writes only the views whose inputs are marked in dirtyFlags. Values flow back through
 * three InverseBindingListeners that copy typed text into phone, code and password. Those writes
 * mark their own dirty bits through onFieldChange, so the next pass sees them. Both buttons share
 * onClick and are told apart by the ids 1 and 2 given to their ClickHandlers.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.login.password.ChangePasswordActivity;
import com.galvatro.phonerecycling.app.ui.login.password.ChangePasswordViewModel;

import io.github.evnerio.widget.LabelEditText;

public class ChangePasswordBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    private static final SparseIntArray viewIds = null;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private final LinearLayout layoutFirst;

    private final LinearLayout layoutSecond;

    private final LabelEditText inputFirst;

    private final TextView buttonFirst;

    private final LabelEditText inputSecond;

    private final TextView buttonSecond;

    private final LabelEditText inputThird;

    private ChangePasswordViewModel viewModel;
    private ChangePasswordActivity activity;

    /**
     * Bits: 0x1 sendEnabled, 0x2 phone, 0x4 code, 0x8 sendCodeText, 0x10 password (slots 0 to 4),
     * 0x40 new view model, 0x80 full rebind. Starting at -1 keeps hasPendingBindings true until
     * invalidateAll sets 0x80.
     */
    private long dirtyFlags = -1L;
    /**
     * Called through the text watcher on inputFirst after each edit; copies the current text into
     * viewModel.phone. With no view model or no phone field, the text stays only in the view. The
     * set raises slot 1's change and marks 0x2, and the following setText on inputFirst leaves the
     * view alone because TextViewBindingAdapter skips text with equal contents.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String inputFirstText = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.inputFirst);

            // write the text back into viewModel.phone
            final ChangePasswordViewModel viewModelPhone = ChangePasswordBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = (viewModelPhone) != (null);
            if (viewModelJavaLangObjectNull) {
                final ObservableField<String> viewModelPhoneGet = viewModelPhone.phone;
                final boolean viewModelPhoneJavaLangObjectNull = (viewModelPhoneGet) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhoneGet.set(inputFirstText);
                }
            }
        }
    };
    /**
     * Same path for inputSecond into viewModel.code, which marks 0x4.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String inputSecondText = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.inputSecond);

            // write the text back into viewModel.code
            final ChangePasswordViewModel viewModelCode = ChangePasswordBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = (viewModelCode) != (null);
            if (viewModelJavaLangObjectNull) {
                final ObservableField<String> viewModelCodeGet = viewModelCode.code;
                final boolean viewModelCodeJavaLangObjectNull = (viewModelCodeGet) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCodeGet.set(inputSecondText);
                }
            }
        }
    };
    /**
     * Same path for inputThird into viewModel.password, which marks 0x10.
     */
    private InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String inputThirdText = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.inputThird);

            // write the text back into viewModel.password
            final ChangePasswordViewModel viewModelPassword = ChangePasswordBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = (viewModelPassword) != (null);
            if (viewModelJavaLangObjectNull) {
                final ObservableField<String> viewModelPasswordGet = viewModelPassword.password;
                final boolean viewModelPasswordJavaLangObjectNull = (viewModelPasswordGet) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPasswordGet.set(inputThirdText);
                }
            }
        }
    };
    /**
     * Built with ids 1 and 2; onClick maps 1 to sendCode and 2 to resetPassword, and
     * executeBindings attaches them to buttonFirst and buttonSecond.
     */
    private final View.OnClickListener clickListenerFirst;
    private final View.OnClickListener clickListenerSecond;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Five observation slots, one for each observable read in executeBindings; 7 views are
        // then collected by binding index and have their tags cleared.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.layoutFirst = (LinearLayout) bindings[0];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[1];
        this.layoutSecond.setTag(null);
        this.inputFirst = (LabelEditText) bindings[2];
        this.inputFirst.setTag(null);
        this.inputSecond = (LabelEditText) bindings[3];
        this.inputSecond.setTag(null);
        this.buttonFirst = (TextView) bindings[4];
        this.buttonFirst.setTag(null);
        this.inputThird = (LabelEditText) bindings[5];
        this.inputThird.setTag(null);
        this.buttonSecond = (TextView) bindings[6];
        this.buttonSecond.setTag(null);

        setRootTag(root);
        // listeners
        clickListenerFirst = new ClickHandler(this, 1);
        clickListenerSecond = new ClickHandler(this, 2);
        // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * Sets only 0x80, which is in every mask of executeBindings, so the next pass rebinds all
     * values and installs the text watchers and click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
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

    /**
     * Id 6 takes the activity and id 7 the view model; any other id returns false, and a wrong
     * object type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 6 :
            setActivity((ChangePasswordActivity) variable);
            break;
        case 7 :
            setViewModel((ChangePasswordViewModel) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    /**
     * Stores the activity without setting a dirty bit or requesting a rebind.
     */
    public void setActivity(ChangePasswordActivity Activity) {
        this.activity = Activity;
    }
    /**
     * Marks 0x40, which every data mask includes, so the next pass re-registers and re-reads all
     * five observables of the new view model.
     */
    public void setViewModel(ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Maps the slot of the changed observable to its handler: 0 sendEnabled, 1 phone, 2 code, 3
     * sendCodeText, 4 password. Each handler marks its bit only for field id 0, the id an
     * observable reports when its value is set. It then returns true so the base class requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelText2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelText3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelText4((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText1(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText2(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText3(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText4(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives mid-pass is kept for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = this.viewModel;
        // Defaults to false, so with no view model or no sendEnabled field the send-code button
        // ends up disabled.
        boolean flag = false;
        String viewModelPasswordGet;
        String viewModelCodeGet;
        String viewModelPhoneGet;
        String viewModelSendCodeTextGet;

        // 0xdf covers the five field bits plus 0x40 and 0x80; when none is set, all strings stay
        // null and no data view is written.
        if ((dirtyFlags & 0xdf) != 0) {
            // Each block uses its own field bit OR 0xc0 (for example, 0xc2 for phone), so a field
            // is re-read when it changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0xc1) != 0) {
                ObservableBoolean flagA;
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    flagA = viewModel.sendEnabled;
                } else {
                    flagA = null;
                }
                // Re-points slot 0 at the current sendEnabled and drops any earlier registration;
                // a null view model leaves the slot empty.
                updateRegistration(0, flagA);
                if (flagA != null) {
                    flag = flagA.get();
                }
            }
            if ((dirtyFlags & 0xc2) != 0) {
                ObservableField<String> viewModelText1;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelText1 = viewModel.phone;
                } else {
                    viewModelText1 = null;
                }
                updateRegistration(1, viewModelText1);
                if (viewModelText1 != null) {
                    viewModelPhoneGet = viewModelText1.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }
            if ((dirtyFlags & 0xc4) != 0) {
                ObservableField<String> viewModelText2;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelText2 = viewModel.code;
                } else {
                    viewModelText2 = null;
                }
                updateRegistration(2, viewModelText2);
                if (viewModelText2 != null) {
                    viewModelCodeGet = viewModelText2.get();
                } else {
                    viewModelCodeGet = null;
                }
            } else {
                viewModelCodeGet = null;
            }
            // sendCodeText supplies the label of the send-code button, not the contents of an
            // input.
            if ((dirtyFlags & 0xc8) != 0) {
                ObservableField<String> viewModelText3;
                if (viewModel != null) {
                    // read viewModel.sendCodeText
                    viewModelText3 = viewModel.sendCodeText;
                } else {
                    viewModelText3 = null;
                }
                updateRegistration(3, viewModelText3);
                if (viewModelText3 != null) {
                    viewModelSendCodeTextGet = viewModelText3.get();
                } else {
                    viewModelSendCodeTextGet = null;
                }
            } else {
                viewModelSendCodeTextGet = null;
            }
            if ((dirtyFlags & 0xd0) != 0) {
                ObservableField<String> viewModelText4;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelText4 = viewModel.password;
                } else {
                    viewModelText4 = null;
                }
                updateRegistration(4, viewModelText4);
                if (viewModelText4 != null) {
                    viewModelPasswordGet = viewModelText4.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPasswordGet = null;
            }
        } else {
            viewModelPasswordGet = null;
            viewModelCodeGet = null;
            viewModelPhoneGet = null;
            viewModelSendCodeTextGet = null;
        }
        // inputFirst is written only when phone's mask matches, and text already copied back from
        // the user is left unchanged by setText.
        if ((dirtyFlags & 0xc2) != 0) {
            TextViewBindingAdapter.setText(this.inputFirst, viewModelPhoneGet);
        }
        // Runs only on a full rebind: it installs the three text watchers and the two click
        // listeners. The last argument of each setTextWatcher is the InverseBindingListener called
        // on text changes, which starts the write-back path.
        if ((dirtyFlags & 0x80) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldWatcher);
            this.buttonFirst.setOnClickListener(clickListenerFirst);
            TextViewBindingAdapter.setTextWatcher(this.inputThird, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdFieldWatcher);
            this.buttonSecond.setOnClickListener(clickListenerSecond);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            TextViewBindingAdapter.setText(this.inputSecond, viewModelCodeGet);
        }
        // The enabled state follows sendEnabled, while the button's label comes separately from
        // sendCodeText under mask 0xc8.
        if ((dirtyFlags & 0xc1) != 0) {
            this.buttonFirst.setEnabled(flag);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            TextViewBindingAdapter.setText(this.buttonFirst, viewModelSendCodeTextGet);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            TextViewBindingAdapter.setText(this.inputThird, viewModelPasswordGet);
        }
    }

    /**
     * Picks the action from the id the ClickHandler was built with: 1 sends the code and 2 resets
     * the password. Other ids, or a null view model, do nothing. The view model is read at click
     * time.
     */
    @Override
    public final void onClick(int localFieldId, android.view.View callbackArg_0) {
        final ChangePasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if(localFieldId == 1) {
            if (viewModelJavaLangObjectNull) {
                viewModel.sendCode();
            }
        }
        else if(localFieldId == 2) {
            if (viewModelJavaLangObjectNull) {
                viewModel.resetPassword();
            }
        }
    }
}
