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
 * Binds the recycling schedule layout to a RecyclingScheduleViewModel and a
 * ConfirmDialog. Dirty bits 0x1 to 0x100 match observable local ids 0 to 8. 0x200 is the
 * dialog, 0x400 the view model, and 0x800 a full rebind.
 */
public class RecyclingScheduleBinding extends ViewDataBinding implements ClickHandler.ClickListener {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = null;
        // views
        public final TextView confirmButton;
        private final LinearLayout containerLayout;
        private final ImageButton closeButton;
        private final TextView priceText;
        private final TextView totalText;
        private final TextView balanceText;
        private final TextView dayText;
        private final LinearLayout optionLayout;
        private final EditText amountInput;
        private final TextView actionButton;
        private final View.OnClickListener submitListener;
        private final View.OnClickListener confirmListener;
        private final View.OnClickListener closeListener;
        // variables
        private ConfirmDialog dialog;
        private RecyclingScheduleViewModel viewModel;
        // listeners
        // writes the text of amountInput back into viewModel.verifyCode
        private InverseBindingListener inputCallback = new InverseBindingListener() {
                @Override
                public void onChange() {
                        // Runs on every text change of amountInput. It does nothing until a view
                        // model with a non-null amount field is set.
                        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
                        RecyclingScheduleViewModel viewModel = RecyclingScheduleBinding.this.viewModel;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.verifyCode
                        ObservableField<java.lang.String> viewModelAmount = null;
                        // viewModel.verifyCode != null
                        boolean viewModelAmountJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                                viewModelAmount = viewModel.verifyCode;

                                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                                if (viewModelAmountJavaLangObjectNull) {

                                        viewModelAmount.set(((java.lang.String) (callbackArg_0)));
                                }
                        }
                }
        };
        // Dirty Flag
        private  long dirtyFlags = -1;


        public RecyclingScheduleBinding(DataBindingComponent bindingComponent, View root_) {
                // The 9 is the number of observable slots. They are local ids 0 to 8, and
                // onFieldChange and updateRegistration must use the same ids.
                super(bindingComponent, root_, 9);
                // Ten views are tagged in the layout. The indices used below, 0 to 9, must stay in
                // step with that tagging.
                final Object[] bindings = mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds);
                this.confirmButton = (TextView) bindings[9];
                // Each bound view's tag is cleared once it has been mapped, so it holds no binding
                // marker.
                this.confirmButton.setTag(null);
                this.containerLayout = (LinearLayout) bindings[0];
                this.containerLayout.setTag(null);
                this.closeButton = (ImageButton) bindings[1];
                this.closeButton.setTag(null);
                this.priceText = (TextView) bindings[2];
                this.priceText.setTag(null);
                this.totalText = (TextView) bindings[3];
                this.totalText.setTag(null);
                this.balanceText = (TextView) bindings[4];
                this.balanceText.setTag(null);
                this.dayText = (TextView) bindings[5];
                this.dayText.setTag(null);
                this.optionLayout = (LinearLayout) bindings[6];
                this.optionLayout.setTag(null);
                this.amountInput = (EditText) bindings[7];
                this.amountInput.setTag(null);
                this.actionButton = (TextView) bindings[8];
                this.actionButton.setTag(null);
                // The root view is tagged with this binding.
                setRootTag(root_);
                // listeners
                submitListener = new ClickHandler(this, 2);
                // These ids are the sourceId values in onCallbackClick: 1 closes the dialog, 2
                // calls onActionClick and 3 calls onConfirmClick.
                confirmListener = new ClickHandler(this, 3);
                closeListener = new ClickHandler(this, 1);
                // Schedules the first full bind, which sets all three click listeners and the text
                // watcher.
                invalidateAll();
        }
        public void invalidateAll() {
                synchronized(this) {
                        // This assigns rather than ORs. Nothing is lost, because 0x800 is part of
                        // every mask tested in executeBindings.
                        dirtyFlags = 0x800L;
                }
                requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
                // Any bit left set, including a bit that only marks the dialog, counts as pending.
                synchronized(this) {
                        if (dirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }
        // variable ids: 6 = dialog, 7 = viewModel
        @Override
        public boolean setVariable(int variableId, Object variable) {
                // Unknown variable ids return false so the caller can tell the variable does not
                // belong to this layout.
                switch(variableId) {
                        case 6 :
                                setDialog((ConfirmDialog) variable);
                                return true;
                        case 7 :
                                setViewModel((RecyclingScheduleViewModel) variable);
                                return true;
                }
                return false;
        }

        /**
         * Bit 0x200 is in none of the masks in executeBindings, so a new dialog refreshes no view.
         * It is read only when the close button is clicked.
         */
        public void setDialog(ConfirmDialog Dialog) {
                this.dialog = Dialog;
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                notifyPropertyChanged(6);
                super.requestRebind();
        }
        /**
         * Bit 0x400 is in every view-model mask. Swapping the view model therefore re-reads every
         * observable and moves each registration to the new instance's fields.
         */
        public void setViewModel(RecyclingScheduleViewModel ViewModel) {
                this.viewModel = ViewModel;
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
        }

        // local field ids follow the updateRegistration calls in executeBindings
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // localFieldId is the slot given to updateRegistration. Slot 0 is selected and
                // slot 8 is total, and each case sets the matching dirty bit.
                switch (localFieldId) {
                        case 0 :
                                return onChangeSelected((ObservableBoolean) object, fieldId);
                        case 1 :
                                return onChangeOptionVisible((ObservableBoolean) object, fieldId);
                        case 2 :
                                return onChangeDay((ObservableField<java.lang.String>) object, fieldId);
                        case 3 :
                                return onChangePrice((ObservableField<java.lang.String>) object, fieldId);
                        case 4 :
                                return onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
                        case 5 :
                                return onChangeAmount((ObservableField<java.lang.String>) object, fieldId);
                        case 6 :
                                return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
                        case 7 :
                                return onChangeBalance((ObservableField<java.lang.String>) object, fieldId);
                        case 8 :
                                return onChangeTotal((ObservableField<java.lang.String>) object, fieldId);
                }
                return false;
        }
        /**
         * fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report
         * from set(). Any other property id is ignored and returns false. The other onChange
         * handlers follow the same rule.
         */
        private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeOptionVisible(ObservableBoolean OptionVisible, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeDay(ObservableField<java.lang.String> Day, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x4L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangePrice(ObservableField<java.lang.String> Price, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x8L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeSubmitEnabled(ObservableBoolean SubmitEnabled, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x10L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeAmount(ObservableField<java.lang.String> Amount, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x20L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeSubtitle(ObservableField<java.lang.String> Subtitle, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x40L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeBalance(ObservableField<java.lang.String> Balance, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x80L;
                        }
                        return true;
                }
                return false;
        }
        private boolean onChangeTotal(ObservableField<java.lang.String> Total, int fieldId) {
                if (fieldId == 0) {
                        synchronized(this) {
                                dirtyFlags |= 0x100L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        protected void executeBindings() {
                // Works in two phases. It first reads every dirty observable into locals, then
                // applies those locals to the views.
                long dirtyFlags = 0;
                // The flags are copied and cleared under the lock. A change that arrives during
                // binding sets a fresh bit and triggers another pass instead of being wiped.
                synchronized(this) {
                        dirtyFlags = this.dirtyFlags;
                        this.dirtyFlags = 0;
                }
                java.lang.String viewModelBalanceJavaLangString = null;
                boolean observableSubmitEnabledGet = false;
                java.lang.String viewModelPriceJavaLangString = null;
                RecyclingScheduleViewModel viewModel = this.viewModel;
                boolean observableOptionVisibleGet = false;
                ObservableBoolean observableOptionVisible = null;
                ObservableBoolean observableSubmitEnabled = null;
                int optionLayoutVisibility = 0;
                ObservableField<java.lang.String> observableDay = null;
                java.lang.String observableTotalGet = null;
                java.lang.String observableGet = null;
                java.lang.String viewModelTotalJavaLangStringGetResourcesGetStringYuan = null;
                ObservableField<java.lang.String> observableSubtitle = null;
                ObservableField<java.lang.String> observableAmount = null;
                ObservableField<java.lang.String> observablePrice = null;
                java.lang.String observableBalanceGet = null;
                ObservableField<java.lang.String> observableBalance = null;
                boolean selectedRecyclingDialogSelected = false;
                ObservableField<java.lang.String> observableTotal = null;
                boolean observableSelectedGet = false;
                java.lang.String observableGet2 = null;
                java.lang.String observableGet3 = null;
                java.lang.String observableGet4 = null;
                java.lang.String viewModelDayJavaLangString = null;
                ObservableBoolean observableSelected = null;

                // 0xdff covers every bit except 0x200, so a dialog-only change skips all
                // view-model reads.
                if ((dirtyFlags & 0xdffL) != 0) {

                        // The selected block runs on its own change (0x1), a new view model
                        // (0x400) or a full rebind (0x800). Each later block uses the same pattern
                        // with its own bit.
                        if ((dirtyFlags & 0xc01L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.needVerify
                                        observableSelected = viewModel.needVerify;
                                }
                                // This is called even when observableSelected is null, so the slot
                                // always follows the current view model. With no view model,
                                // selected reads as false and optionLayout becomes GONE.
                                updateRegistration(0, observableSelected);
                                if(observableSelected != null) {
                                        // read viewModel.needVerify.get()
                                        observableSelectedGet = observableSelected.get();
                                }


                                selectedRecyclingDialogSelected = observableSelectedGet;
                                if((dirtyFlags & 0xc01L) != 0) {
                                        if(selectedRecyclingDialogSelected) {
                                                        dirtyFlags |= 0x2000L;
                                        }
                                        else {
                                                        dirtyFlags |= 0x1000L;
                                        }
                                }


                                // read selectedRecyclingDialogSelected?View.VISIBLE:View.GONE
                                optionLayoutVisibility = ((selectedRecyclingDialogSelected) ? (View.VISIBLE) : (View.GONE));
                        }
                        if ((dirtyFlags & 0xc02L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.codeButtonEnabled
                                        observableOptionVisible = viewModel.codeButtonEnabled;
                                }
                                updateRegistration(1, observableOptionVisible);
                                if(observableOptionVisible != null) {
                                        // read viewModel.codeButtonEnabled.get()
                                        observableOptionVisibleGet = observableOptionVisible.get();
                                }


                        }
                        // If day holds null, Java string concatenation gives "null" followed by
                        // the R.string.day text.
                        if ((dirtyFlags & 0xc04L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.duration
                                        observableDay = viewModel.duration;
                                }
                                updateRegistration(2, observableDay);
                                if(observableDay != null) {
                                        // read viewModel.duration.get()
                                        observableGet = observableDay.get();
                                }


                                // read viewModel.duration.get() + dayText.getResources().getString(R.string.day)
                                viewModelDayJavaLangString = (observableGet) + (dayText.getResources().getString(R.string.day));
                        }
                        // A price of "12.5" is shown as "￥12.5", and a null price as nothing.
                        if ((dirtyFlags & 0xc08L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.amount
                                        observablePrice = viewModel.amount;
                                }
                                updateRegistration(3, observablePrice);
                                if(observablePrice != null) {
                                        // read viewModel.amount.get()
                                        observableGet2 = observablePrice.get();
                                }


                                // read "￥" + viewModel.amount.get()
                                viewModelPriceJavaLangString = observableGet2 != null ? "￥" + observableGet2 : null;
                        }
                        if ((dirtyFlags & 0xc10L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.submitEnabled
                                        observableSubmitEnabled = viewModel.submitEnabled;
                                }
                                updateRegistration(4, observableSubmitEnabled);
                                if(observableSubmitEnabled != null) {
                                        // read viewModel.submitEnabled.get()
                                        observableSubmitEnabledGet = observableSubmitEnabled.get();
                                }


                        }
                        if ((dirtyFlags & 0xc20L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.verifyCode
                                        observableAmount = viewModel.verifyCode;
                                }
                                updateRegistration(5, observableAmount);
                                if(observableAmount != null) {
                                        // read viewModel.verifyCode.get()
                                        observableGet3 = observableAmount.get();
                                }


                        }
                        if ((dirtyFlags & 0xc40L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.codeButtonText
                                        observableSubtitle = viewModel.codeButtonText;
                                }
                                updateRegistration(6, observableSubtitle);
                                if(observableSubtitle != null) {
                                        // read viewModel.codeButtonText.get()
                                        observableGet4 = observableSubtitle.get();
                                }


                        }
                        // The balance value is followed by the R.string.yuan text, for example
                        // "30" followed by that text.
                        if ((dirtyFlags & 0xc80L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.overdueAmount
                                        observableBalance = viewModel.overdueAmount;
                                }
                                updateRegistration(7, observableBalance);
                                if(observableBalance != null) {
                                        // read viewModel.overdueAmount.get()
                                        observableBalanceGet = observableBalance.get();
                                }


                                // read viewModel.overdueAmount.get() + balanceText.getResources().getString(R.string.yuan)
                                viewModelBalanceJavaLangString = (observableBalanceGet) + (balanceText.getResources().getString(R.string.yuan));
                        }
                        // 0xd00 is 0x800, 0x400 and 0x100, which are the same triple as the other
                        // blocks with total's bit.
                        if ((dirtyFlags & 0xd00L) != 0) {
                                if(viewModel != null) {
                                        // read viewModel.refundAmount
                                        observableTotal = viewModel.refundAmount;
                                }
                                updateRegistration(8, observableTotal);
                                if(observableTotal != null) {
                                        // read viewModel.refundAmount.get()
                                        observableTotalGet = observableTotal.get();
                                }


                                // read viewModel.refundAmount.get() + totalText.getResources().getString(R.string.yuan)
                                viewModelTotalJavaLangStringGetResourcesGetStringYuan = (observableTotalGet) + (totalText.getResources().getString(R.string.yuan));
                        }
                }
                // With no view model, submitEnabled reads false, so the confirm button is disabled
                // until one is set.
                if ((dirtyFlags & 0xc10L) != 0) {

                        this.confirmButton.setEnabled(observableSubmitEnabledGet);
                }
                // Listeners and the text watcher are attached only on a full rebind. A view-model
                // swap reuses them, and the callbacks read the current fields when they fire.
                if ((dirtyFlags & 0x800L) != 0) {

                        this.confirmButton.setOnClickListener(confirmListener);
                        this.closeButton.setOnClickListener(closeListener);
                        // inputCallback is the only listener passed. It writes the typed text back
                        // into viewModel.verifyCode.
                        TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) inputCallback);
                        this.actionButton.setOnClickListener(submitListener);
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        TextViewBindingAdapter.setText(this.priceText, viewModelPriceJavaLangString);
                }
                if ((dirtyFlags & 0xd00L) != 0) {

                        TextViewBindingAdapter.setText(this.totalText, viewModelTotalJavaLangStringGetResourcesGetStringYuan);
                }
                if ((dirtyFlags & 0xc80L) != 0) {

                        TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceJavaLangString);
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        TextViewBindingAdapter.setText(this.dayText, viewModelDayJavaLangString);
                }
                // The option area is shown only while selected is true. Otherwise it is GONE and
                // takes no space.
                if ((dirtyFlags & 0xc01L) != 0) {

                        this.optionLayout.setVisibility(optionLayoutVisibility);
                }
                // amount flows both ways. This pushes the model value into the field, and
                // inputCallback pushes typed text back.
                if ((dirtyFlags & 0xc20L) != 0) {

                        TextViewBindingAdapter.setText(this.amountInput, observableGet3);
                }
                // The action button is enabled by optionVisible and labelled from subtitle in the
                // next block.
                if ((dirtyFlags & 0xc02L) != 0) {

                        this.actionButton.setEnabled(observableOptionVisibleGet);
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        TextViewBindingAdapter.setText(this.actionButton, observableGet4);
                }
        }
        // Listener Stub Implementations
        @Override
        public final void onClick(int sourceId , View callbackArg_0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RecyclingScheduleViewModel viewModel = this.viewModel;
                // dialog
                ConfirmDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // Every case checks the current field for null, so a click before the variable is
                // set does nothing.
                switch(sourceId) {
                        case 1: {
                                dialogJavaLangObjectNull = (dialog) != (null);
                                if (dialogJavaLangObjectNull) {

                                        dialog.dismiss();
                                }
                                break;
                        }
                        case 2: {
                                viewModelJavaLangObjectNull = (viewModel) != (null);
                                if (viewModelJavaLangObjectNull) {

                                        viewModel.onCodeButtonClick();
                                }
                                break;
                        }
                        case 3: {
                                viewModelJavaLangObjectNull = (viewModel) != (null);
                                if (viewModelJavaLangObjectNull) {

                                        viewModel.onRefundClick();
                                }
                                break;
                        }
                }
        }
}
