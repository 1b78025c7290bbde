/*
 * Collects the details needed to sign a bank card for payment: masked holder, ID and card number,
 * a phone number, an SMS code, and a CVV and expiry date when the bank parameters ask for them.
 * onCreate reads PayInfo, copies the bank code and card type from its SignCardMode into bankItem,
 * sets the layout, starts a bank-parameter request, binds the views and creates the SMS countdown
 * timer. Input widgets report edits through proxy callbacks, which move focus, open the date
 * picker or post messages to UiHandler. The static methods let handler, listener and task classes
 * store the card list, recompute button states and show the help hint. Both submit and send-code
 * clicks end in a SendSmsTask, and submit stays disabled while the countdown runs.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.layout.CardSignLayout;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.AgreementUtil;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FieldValidator;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.task.RequestTask;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.List;

import unnamed.BankParamsTask;
import unnamed.SendSmsTask;
import unnamed.TimeTickCallback;
import unnamed.UiHandler;

public class CardSignPage extends BaseFragment implements View.OnClickListener {

    private TextView             acctNameView;

    private TextView             idNoView;

    private TextView             bankNoView;

    private TextView             bankLabelView;

    private TextView             nameView;           // 商户名

    private PayInfo              payInfo;

    private CVVEdit              cvvEdit;

    private PhoneNumberEdit      phoneEdit;

    private CAPTCHAEdit          captchaEdit;

    private ValidTimeTextView    validTimeView;

    private HelpTextView         helpView;

    private TextView             agreementView;

    private Button               submitButton;

    private Button               sendCodeButton;

    private LinearLayout         validTimeLayout;

    private LinearLayout         cvvLayout;

    private SignCardMode         signCardMode;

    private PayRequest           payRequest;

    /**
     * Assigned in onCreate; onPause and computeSubmitEnabled call it, so both expect onCreate to
     * have run first.
     */
    private SendSmsTimeCount     smsTimer            = null;

    private PhoneStateImageView  phoneStateView;

    /**
     * Starts as an empty BankItem and is filled from signCardMode in onCreate; getSelectedBank
     * returns this same object.
     */
    private BankItem             bankItem            = new BankItem();

    /**
     * Stays null until a task stores a list through setCardList; it is passed unchanged to
     * AgreementUtil when the agreement text is clicked.
     */
    private List                 cardList            = null;

    private RepaymentDetailDialog      // 还款明细弹窗
                                 detailDialog        = null;

    private LinearLayout         repaymentLayout;

    /**
     * Receives the messages posted by sendUiMessage.
     */
    private Handler              uiHandler           = new UiHandler(this);

    /**
     * Handed to smsTimer in onCreate so that countdown ticks reach this page through
     * TimeTickCallback.
     */
    SendSmsTimeCount.OnTimeTick  timeTickListener    = new TimeTickCallback(this);

    private BaseDialog           dialog;

    // Accessors used by the handler, listener and task classes of another package
    public static List setCardList(CardSignPage page, List cardList) {
        page.cardList = cardList;
        return cardList;
    }

    public static void updateSubmitButton(CardSignPage page) {
        page.computeSubmitEnabled();
    }

    public static void applyHelpHint(CardSignPage page, String bankPara) {
        page.showHelpHint(bankPara);
    }

    public static void updateSendButton(CardSignPage page) {
        page.computeSendEnabled();
    }

    public static Button getSubmitButton(CardSignPage page) {
        return page.submitButton;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
        // payInfo is used without a null check, so a PayInfo must be registered under
        // activity.payInfoKey before this page is created.
        signCardMode = payInfo.getmSignCardMode();
        payRequest = payInfo.getPayRequest();
        if (signCardMode != null) {
            this.bankItem.bankcode = signCardMode.bankcode;
            this.bankItem.cardtype = signCardMode.cardtype;
        }
        // initViews looks up every view by id, so the content view is set before it runs.
        this.activity.setContentView(new CardSignLayout(this.activity));
        loadBankParams(this.bankItem.bankcode);
        initViews();
        checkPayProduct();

        // The timer is obtained after the views exist, and its tick listener is attached at once.
        smsTimer = SendSmsTimeCount.getTimeCount(4);
        smsTimer.setTimeTickListener(this.timeTickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        // The header view is hidden once creation is complete, so this page shows no header.
        findViewById(ResourceIds.IdRes.headerView).setVisibility(View.GONE);
    }

    @Override
    public void onPause() {

        // A countdown still running when the page pauses is ended through finish().
        if (!smsTimer.isFinish()) {
            smsTimer.finish();
        }
    }

    @Override
    public void onClick(View v) {

        String smsType;
        String phoneNo;

        // Submit validates input, then sends with an empty number and an empty SMS type. Send-code
        // takes the captcha field's text without blanks as the number and stops if it is empty. An
        // agreement click only shows the agreement, and any other view is ignored.
        if (v == submitButton) {
            if (!isInputValid()) {
                return;
            }
            phoneNo = "";
            smsType = "";
        } else if (v == this.sendCodeButton) {
            phoneNo = this.captchaEdit.toStringWithoutBlank();
            if (phoneNo.length() <= 0) {
                return;
            }
            smsType = ResourceIds.StringRes.signSmsType;
        } else if (v == this.agreementView) {
            AgreementUtil.showAgreement(this.activity,  payInfo, this.cardList);
            return;
        } else {
            return;
        }

        sendSmsCode(phoneNo, smsType);
    }

    private void sendSmsCode(String phoneNo, String smstype) {

        // The countdown starts before the request is sent, and computeSubmitEnabled keeps submit
        // disabled until it finishes.
        this.smsTimer.start();

        String vailableDate = this.validTimeView.getValidString();

        // Task parameters, in order: the number passed in, the phone field without blanks, the
        // expiry string from validTimeView, the CVV without blanks, and the request's oid_userno.
        new SendSmsTask(CardSignPage.this, this.activity, this.payInfo, smstype, phoneNo).execute(new String[] {phoneNo,
            this.phoneEdit.toStringWithoutBlank(), vailableDate, this.cvvEdit.toStringWithoutBlank(), this.payRequest.oid_userno});
    }

    private boolean applyLayoutFlags(String layoutflags) {

        boolean validFirst = false;
        // Flags are read by position. Index 6 (the seventh character) controls the expiry row and
        // index 5 the CVV row, and each row is shown only for '1'. For "0000011" both rows show
        // and true is returned; for null or "00000" both rows are hidden and false is returned.
        if ((layoutflags != null) && (layoutflags.length() >= 7) && (layoutflags.charAt(6) == '1')) {
            // 索要信用卡有效期
            this.validTimeLayout.setVisibility(View.VISIBLE);
            validFirst = true;
        } else {
            this.validTimeLayout.setVisibility(View.GONE);
        }

        if ((layoutflags != null) && (layoutflags.length() >= 6) && (layoutflags.charAt(5) == '1')) {
            this.cvvLayout.setVisibility(View.VISIBLE);
        } else {
            this.cvvLayout.setVisibility(View.GONE);
        }
        return validFirst;
    }

    private void loadBankParams(final String mBankCode) {
        RequestTask task = new BankParamsTask(CardSignPage.this, activity, null, this.payInfo, mBankCode, true);
        if (task != null) {
            task.execute(new String[0]);
        }
    }

    // Shows the phone state icon and help text when the fifth flag is set
    private void showHelpHint(String bankPara) {
        // Empty or missing parameters leave the help views as they are. Otherwise a '1' at index 4
        // (the fifth character) shows the phone state icon with the ll_help_hint drawable,
        // together with the help text; any other character hides nothing.
        if (CommonUtil.isEmpty(bankPara)) {
            return;
        }
        Drawable drawable = CommonUtil.getDrawable(this.activity, "ll_help_hint");
        if (bankPara.charAt(4) == '1') {
            this.phoneStateView.setVisibility(View.VISIBLE);
            this.phoneStateView.setImageDrawable(drawable);
            this.helpView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // 商户名 的上层布局
        this.repaymentLayout = (LinearLayout) findViewById(ResourceIds.IdRes.repaymentLayout);
        this.nameView = (TextView) findViewById(ResourceIds.IdRes.traderName);
        this.acctNameView = (TextView) findViewById(ResourceIds.IdRes.acctName);
        this.idNoView = (TextView) findViewById(ResourceIds.IdRes.idNo);
        this.bankNoView = (TextView) findViewById(ResourceIds.IdRes.bankNo);
        // Holder name, ID number and card number are shown only in masked form, and only when a
        // PayRequest exists.
        if (payRequest != null) {
            acctNameView.setText(CommonUtil.maskName(payRequest.acct_name));
            idNoView.setText(CommonUtil.maskIdNo(payRequest.id_no));
            bankNoView.setText(CommonUtil.maskCardNo(payRequest.bank_no));
        }

        this.bankLabelView = (TextView) findViewById(ResourceIds.IdRes.bankLabel);
        if (this.signCardMode != null) {
            String suffix;
            // Card type "0" gets the debit-card suffix; any other value gets the credit-card
            // suffix.
            if (this.signCardMode.cardtype.equals("0")) {
                // 借记卡
                suffix = "  借记卡";
            } else {
                suffix = "  信用卡";
            }
            this.bankLabelView.setText(this.signCardMode.bankname + suffix);
        }

        this.phoneEdit = (PhoneNumberEdit) findViewById(ResourceIds.IdRes.phoneEdit);
        phoneEdit.setProxy(this);
        this.captchaEdit = (CAPTCHAEdit) findViewById(ResourceIds.IdRes.captchaEdit);
        this.captchaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.captchaEdit.setProxy(this);
        this.submitButton = (Button) findViewById(ResourceIds.IdRes.submitButton);
        this.sendCodeButton = (Button) findViewById(ResourceIds.IdRes.sendCodeButton);
        this.submitButton.setOnClickListener(this);
        this.sendCodeButton.setOnClickListener(this);

        this.validTimeLayout = (LinearLayout) findViewById(ResourceIds.IdRes.validTimeLayout);
        this.cvvLayout = (LinearLayout) findViewById(ResourceIds.IdRes.cvvLayout);
        // Both layouts are looked up first because applyLayoutFlags sets their visibility; without
        // a SignCardMode both rows are hidden.
        applyLayoutFlags(this.signCardMode != null ? this.signCardMode.bank_para : null);

        this.cvvEdit = (CVVEdit) findViewById(ResourceIds.IdRes.cvvEdit);
        this.cvvEdit.setProxy(this);
        this.validTimeView = (ValidTimeTextView) findViewById(ResourceIds.IdRes.validTimeView);
        this.validTimeView.setProxy(this);
        this.validTimeView.setValidTime(2000, 1);
        this.phoneStateView = (PhoneStateImageView) findViewById(ResourceIds.IdRes.phoneStateImage);
        this.phoneStateView.setProxy(this);
        this.agreementView = (TextView) findViewById(ResourceIds.IdRes.agreementText);
        this.agreementView.setOnClickListener(this);
        this.helpView = (HelpTextView) findViewById(ResourceIds.IdRes.helpText);
        this.helpView.setProxy(this);
        this.helpView.setBasicInfo(this.payInfo.getBasicInfo());
        this.helpView.setBaseDialog(dialog);
        // These updates run last because updateRepaymentView sets the text of agreementView, which
        // is looked up just above.
        updateRepaymentView();
        updatePayProductView();
    }

    // 更新 还款信息
    private void updateRepaymentView() {
        // pay_product "7" always hides the repayment layout; "6" hides it only when repayment_plan
        // is non-empty.
        if ((payRequest != null) && payRequest.pay_product.equals("7"))
        {
            this.repaymentLayout.setVisibility(View.GONE);
        } else if ((payRequest != null) && payRequest.pay_product.equals("6")
            && !TextUtils.isEmpty(payRequest.repayment_plan))
        {
            // 设置重点内容文字颜色为蓝色
            this.repaymentLayout.setVisibility(View.GONE);
            SpannableString spannableText = new SpannableString(ResourceIds.StringRes.repaymentDetailText);
            spannableText
                .setSpan(
                    new ForegroundColorSpan(CommonUtil.getColor(this.activity,
                        "ll_stand_blue_color")), 0, spannableText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableString spannableText;
        // The repayment agreement text is used for pay_product "1", "6" or "7" and the payment
        // text otherwise. Everything from index 2 to the end is coloured ll_stand_blue_color, so
        // the first two characters keep the default colour.
        if ((payRequest != null) && (payRequest.pay_product.equals("1")
            || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7"))) {
            spannableText = new SpannableString(ResourceIds.StringRes.repayAgreementText);
        } else {
            spannableText = new SpannableString(ResourceIds.StringRes.payAgreementText);
        }
        spannableText.setSpan(new ForegroundColorSpan(CommonUtil.getColor(this.activity,
            "ll_stand_blue_color")), 2, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.agreementView.setText(spannableText);
    }

    // 判断支付类型 更新商户名
    private void updatePayProductView() {
        if ((this.signCardMode != null) && (payRequest != null)) {
            // For pay_product "6" the repayment layout is hidden and the trader name is left
            // unset; any other product shows the trader name from SignCardMode. Nothing changes
            // unless both SignCardMode and PayRequest exist.
            if ("6".equals(payRequest.pay_product)) {
                this.repaymentLayout.setVisibility(View.GONE);
            } else {
                this.nameView.setText(this.signCardMode.name_trader);
            }
        }
    }

    private void checkPayProduct() {
        boolean isPayProduct = payInfo.getPayRequest().getPay_product().equals("6");
    }

    @Override
    public void onPhoneNumberChanged(Editable s) {
        String str = s.toString();
        // Checks the raw text, blanks included: focus moves to the captcha field only when the
        // text is exactly 13 characters long.
        if (CommonUtil.isEmpty(str) || (str.length() != 13)) return;

        FocusUtils.requestFocus(this.captchaEdit);
    }

    private void computeSendEnabled() {
        String captchaStr = this.captchaEdit.toStringWithoutBlank();

        // Send is enabled only when the inputs pass isInputValid and the captcha field, read
        // without blanks, is non-empty.
        boolean sendEnabled = isInputValid() && !CommonUtil.isEmpty(captchaStr);
        this.sendCodeButton.setEnabled(sendEnabled);
    }

    private void computeSubmitEnabled() {
        String phoneTxt = this.phoneEdit.toStringWithoutBlank();
        String cvvTxt = this.cvvEdit.toStringWithoutBlank();
        String validT = this.validTimeView.toStringWithoutBlank();

        boolean submitEnabled = false;
        // The do/while(false) is a block that break can leave early, with submitEnabled either
        // still false or already set. A running countdown disables submit, a hidden phone field
        // enables it, and otherwise the rule depends on which rows are visible. Example: with the
        // CVV row visible, the expiry row hidden and a phone that passes isValidPhone, CVV "123"
        // gives true and "12" gives false. A row that is INVISIBLE falls into the last branch,
        // which checks the phone and the expiry.
        do {
            if (!this.smsTimer.isFinish()) {
                break;
            }

            if (View.GONE == this.phoneEdit.getVisibility()) {
                // 由于手机号输入框不显示, 所以只需要检测是否已填写完成
                submitEnabled = true;
                break;
            }

            if ((this.cvvLayout.getVisibility() == View.VISIBLE)
                && (this.validTimeLayout.getVisibility() == View.GONE)) { // 需要cvv2
                // 不需要有效期
                submitEnabled = FieldValidator.isValidPhone(phoneTxt) && (cvvTxt.length() == 3);
            } else if ((this.cvvLayout.getVisibility() == View.VISIBLE)
                && (this.validTimeLayout.getVisibility() == View.VISIBLE)) { // 需要cvv2
                // 需要有效期
                submitEnabled = FieldValidator.isValidPhone(phoneTxt) && (cvvTxt.length() == 3)
                    && (!CommonUtil.isEmpty(validT));
            } else if ((this.cvvLayout.getVisibility() == View.GONE)
                && (this.validTimeLayout.getVisibility() == View.GONE)) { // 不需要cvv2
                // 不需要有效期
                submitEnabled = FieldValidator.isValidPhone(phoneTxt);
            } else { // 不需要cvv2
                // 检查有效期
                submitEnabled = FieldValidator.isValidPhone(phoneTxt) && (!CommonUtil.isEmpty(validT));
            }

        } while (false);
        this.submitButton.setEnabled(submitEnabled);
    }

    // 上面的代码 这里又写了一遍
    private boolean isInputValid() {
        String phoneTxt = this.phoneEdit.toStringWithoutBlank();
        String cvvTxt = this.cvvEdit.toStringWithoutBlank();
        String validT = this.validTimeView.toStringWithoutBlank();

        // Same rules as computeSubmitEnabled but without the countdown check.
        if (View.GONE == this.phoneEdit.getVisibility()) {
            // 由于手机号输入框不显示, 所以只需要检测是否已填写完成
            return true;
        }

        if ((this.cvvLayout.getVisibility() == View.VISIBLE)
            && (this.validTimeLayout.getVisibility() == View.GONE)) { // 需要cvv2
            // 不需要有效期
            return FieldValidator.isValidPhone(phoneTxt) && (cvvTxt.length() == 3);
        } else if ((this.cvvLayout.getVisibility() == View.VISIBLE)
            && (this.validTimeLayout.getVisibility() == View.VISIBLE)) { // 需要cvv2
            // 需要有效期
            return FieldValidator.isValidPhone(phoneTxt) && (cvvTxt.length() == 3)
                && (!CommonUtil.isEmpty(validT));
        } else if ((this.cvvLayout.getVisibility() == View.GONE)
            && (this.validTimeLayout.getVisibility() == View.GONE)) { // 不需要cvv2
            // 不需要有效期
            return FieldValidator.isValidPhone(phoneTxt);
        } else if ((this.cvvLayout.getVisibility() == View.GONE)
            && (this.validTimeLayout.getVisibility() == View.VISIBLE)) { // 不需要cvv2
            // 检查有效期
            return FieldValidator.isValidPhone(phoneTxt) && (!CommonUtil.isEmpty(validT));
        }
        // Reached only when a row is neither VISIBLE nor GONE, for example INVISIBLE.
        return false;
    }

    @Override
    public void sendUiMessage(final int errCode) {
        // Queues a Message whose what field is errCode on uiHandler, so UiHandler deals with it
        // later and not within this call.
        uiHandler.obtainMessage(errCode).sendToTarget();
    }

    @Override
    public void onCvvChanged(Editable s) {
        final String str = s.toString();
        // A complete 3-character CVV opens the expiry date picker when the expiry row is shown.
        if (CommonUtil.isEmpty(str) || (str.length() != 3)
            || (this.validTimeLayout.getVisibility() != View.VISIBLE)) return;

        this.validTimeView.selectDate();
    }

    @Override
    public void onValidTimeSelected() {
        // After a date is picked, focus moves to the phone field, and messages 1 and 2 are queued
        // to UiHandler in that order.
        FocusUtils.requestFocus(this.phoneEdit);
        sendUiMessage(1);
        sendUiMessage(2);
    }

    @Override
    public BankItem getSelectedBank() {
        // Returns the same bankItem object each time; it holds the bank code and card type copied
        // in onCreate when a SignCardMode exists.
        return this.bankItem;
    }
}
