/*
 * Binds a BankCardViewModel's observable bankInfo to a bank card layout: a logo image, bank name,
 * phone and card number texts, plus an unbind button. Setting the view model or the activity, or
 * invalidating, sets bits in dirtyFlags and requests a rebind. executeBindings reads bankInfo,
 * registers it in observation slot 0 so that later set calls arrive through onFieldChange as bit
 * 0x1, and copies its fields into the views. The unbind button's listener is attached on the full
 * pass, and onClick sends taps to the activity's unbindBank.
 */
package unnamed;


import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardViewModel;
import com.galvatro.xiangyou.app.R;

public class BankCardBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    private BankCardViewModel viewModel;

    private final LinearLayout layoutBankInfo;

    private final TextView textBankName;

    private final TextView buttonUnbind;

    public final RelativeLayout layoutBankCard;

    public final ImageView imageBankLogo;

    public final TextView textPhone;

    public final TextView textBankCard;
    static {
        // rl_bank_card is found by view id rather than by binding tag and lands at index 6 of the
        // bindings array, which is why layoutBankCard gets no setTag(null) in the constructor.
        viewIds.put(R.id.rl_bank_card, 6);
    }

    private BankCardActivity activity;
    /**
     * Bits: 0x1 bankInfo changed, 0x2 new activity, 0x4 new view model, 0x8 full rebind. Starting
     * at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;

    /**
     * Built with this binding as listener and id 1, and attached to buttonUnbind on the full pass.
     */
    private final View.OnClickListener unbindClickListener;

    public BankCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observation slot, used for bankInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.imageBankLogo = (ImageView) bindings[1];
        this.imageBankLogo.setTag(null);
        this.layoutBankInfo = (LinearLayout) bindings[0];
        this.layoutBankInfo.setTag(null);
        this.textBankName = (TextView) bindings[2];
        this.textBankName.setTag(null);
        this.buttonUnbind = (TextView) bindings[5];
        this.buttonUnbind.setTag(null);
        this.layoutBankCard = (RelativeLayout) bindings[6];
        this.textPhone = (TextView) bindings[3];
        this.textPhone.setTag(null);
        this.textBankCard = (TextView) bindings[4];
        this.textBankCard.setTag(null);

        setRootTag(root);
        // listeners
        unbindClickListener = new ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    /**
     * Resets the flags to 0x8, which is part of both masks tested in executeBindings (0xd and
     * 0x8), so the next pass rebinds every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        switch (variableId) {
        case 6 :
            setActivity((BankCardActivity) variable);
            break;
        case 7 :
            setViewModel((BankCardViewModel) variable);
            break;
        default:
            return false;
        }
        return true;
    }

    /**
     * Sets 0x2 and requests a rebind, although no mask in executeBindings tests 0x2; onClick reads
     * this field directly, so the new activity takes effect on the next tap.
     */
    public void setActivity(BankCardActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(BankCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankInfo((ObservableField<BankInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 when the ObservableField reports a change of its whole value (field id 0), which
     * is what a bankInfo.set produces.
     */
    private boolean onChangeViewModelBankInfo(ObservableField<BankInfo> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so changes that arrive during the pass are
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankCardActivity activity = this.activity;
        BankCardViewModel viewModel = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8, so the texts and logo are redone when bankInfo changed, the view
        // model was replaced, or everything was invalidated.
        long bankInfoDirty = dirtyFlags & 0xd;
        String viewModelBankInfoPhone = null;
        String viewModelBankInfoLogoUrl;
        String viewModelBankInfoBankCard;
        String viewModelBankInfoBankName;

        if (bankInfoDirty != 0) {
            ObservableField<BankInfo> viewModelBankInfo;
            if (viewModel != null) {
                // read viewModel.bankInfo
                viewModelBankInfo = viewModel.bankInfo;
            } else {
                viewModelBankInfo = null;
            }
            // Re-points slot 0 at the current view model's bankInfo field so that its later set
            // calls reach onFieldChange.
            updateRegistration(0, viewModelBankInfo);
            BankInfo viewModelBankInfoGet;
            if (viewModelBankInfo != null) {
                viewModelBankInfoGet = viewModelBankInfo.get();
            } else {
                viewModelBankInfoGet = null;
            }

            // A null view model, field or BankInfo leaves name, logo URL and card number null.
            if (viewModelBankInfoGet != null) {
                viewModelBankInfoLogoUrl = viewModelBankInfoGet.logoUrl;
                viewModelBankInfoPhone = viewModelBankInfoGet.phone;
                viewModelBankInfoBankCard = viewModelBankInfoGet.bankCard;
                viewModelBankInfoBankName = viewModelBankInfoGet.bankName;
            } else {
                viewModelBankInfoBankName = null;
                viewModelBankInfoLogoUrl = null;
                viewModelBankInfoBankCard = null;
            }

            // @string/phone_four_number followed by viewModel.bankInfo.phone
            viewModelBankInfoPhone = this.textPhone.getResources().getString(R.string.phone_four_number) + viewModelBankInfoPhone;
        } else {
            viewModelBankInfoBankName = null;
            viewModelBankInfoLogoUrl = null;
            viewModelBankInfoBankCard = null;
        }
        // All four views are set together from one BankInfo snapshot; the phone text joins the
        // phone_four_number resource string with the phone value.
        if (bankInfoDirty != 0) {
            ImageBindings.loadImage(this.imageBankLogo, viewModelBankInfoLogoUrl);
            TextViewBindingAdapter.setText(this.textBankName, viewModelBankInfoBankName);
            TextViewBindingAdapter.setText(this.textPhone, viewModelBankInfoPhone);
            TextViewBindingAdapter.setText(this.textBankCard, viewModelBankInfoBankCard);
        }
        // The unbind listener is attached only on the full pass started by the constructor.
        if ((dirtyFlags & 0x8) != 0) {
            this.buttonUnbind.setOnClickListener(unbindClickListener);
        }
    }

    /**
     * Calls unbindBank on the activity given through setActivity, read at click time; until one is
     * set, the tap does nothing.
     */
    @Override
    public final void onClick(int localFieldId, android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        BankCardActivity activity = this.activity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.unbindBank();
        }
    }
}
