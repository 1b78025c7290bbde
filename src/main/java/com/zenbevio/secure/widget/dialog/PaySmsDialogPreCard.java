package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.AuthCodeEditView;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import unnamed.PayClickListener2;
import unnamed.PreCardPaySmsCallback;
import unnamed.PreCardTimeTickListener;
import unnamed.SendSmsClickListener3;

/** The SMS step of a payment with a card already known (bound, or completed by the extra-fields step). */
public class PaySmsDialogPreCard extends BaseDialog {
    public Context mContext;
    public PayInfo mPayInfo;
    public BankCard mBankCard;
    public String mTypePasswd;
    public String mPayPassword;
    public AuthCodeEditView mAuthCodeEdit;
    public Button mConfirmBtn;
    public Button mResendBtn;
    public Button mSendSms;
    public SendSmsTimeCount mTimeCount;
    public PaySmsDialogPreCard mPaySmsDialog;
    public CompletePayInfoDialog mCompletePayInfoDialog;
    public String flag_addinfo = "0";

    public PaySmsDialogPreCard(Context context, PayInfo payInfo, BankCard bankCard, String typePasswd, String payPassword) {
        super(context);
        mContext = context;
        mPayInfo = payInfo;
        mBankCard = bankCard;
        mTypePasswd = typePasswd;
        mPayPassword = payPassword;
        title(ResourceIds.StringRes.smsVerify);
        message(ResourceIds.StringRes.SMS_SENT_TO + " " + CommonUtil.maskCardNo(bankCard.cardno));
        mAuthCodeEdit = new AuthCodeEditView(context);
        mAuthCodeEdit.setHint(ResourceIds.StringRes.captchaHint);
        content.addView(mAuthCodeEdit);
        mSendSms = new Button(context);
        mSendSms.setText(ResourceIds.StringRes.RESEND_SMS);
        mSendSms.setOnClickListener(new SendSmsClickListener3(this));
        mResendBtn = mSendSms;
        content.addView(mSendSms);
        mConfirmBtn = new Button(context);
        mConfirmBtn.setText(ResourceIds.StringRes.verifyButtonText);
        mConfirmBtn.setOnClickListener(new PayClickListener2(this));
        buttons.addView(mConfirmBtn);
        mTimeCount = SendSmsTimeCount.getTimeCount(3);
        mTimeCount.setTimeTickListener(new PreCardTimeTickListener(this));
    }

    /** "1": the extra fields were given, the next request carries them. */
    public void setCompleteStatus(String status) {
        flag_addinfo = status;
    }

    public void sendSms() {
        mTimeCount.start();
        new PreCardPaySmsCallback(this, mContext, mPayInfo, mBankCard, null).execute(mTypePasswd, mPayPassword, "", flag_addinfo);
    }

    public void doPay() {
        new PreCardPaySmsCallback(this, mContext, mPayInfo, mBankCard, ResourceIds.StringRes.payProgress)
                .execute(mTypePasswd, mPayPassword, mAuthCodeEdit.getText().toString(), flag_addinfo);
    }

    /** The card's phone is not the bank's: change it on the phone page. */
    public void gotoModifyPhoneNum(String message) {
        dismiss();
        CommonUtil.showToast(mContext, message, android.widget.Toast.LENGTH_SHORT);
        Intent intent = new Intent(mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "ModifyPhoneNum");
        intent.putExtra("intent_extra_bank_card", mBankCard);
        mContext.startActivity(intent);
    }
}
