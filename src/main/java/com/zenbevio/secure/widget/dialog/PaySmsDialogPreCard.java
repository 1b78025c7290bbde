package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.AuthCodeEditView;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

import java.util.List;

import unnamed.AgreementListCallback2;
import unnamed.AuthCodeInputListener;
import unnamed.BankCardManageClickListener2;
import unnamed.CancelPayClickListener;
import unnamed.DismissClickListener3;
import unnamed.ModifyPhoneNumClickListener2;
import unnamed.PayClickListener2;
import unnamed.PaySmsPreCardCallback;
import unnamed.PreCardCancelListener;
import unnamed.PreCardFailResultCallback;
import unnamed.PreCardPayResultCallback;
import unnamed.PreCardPaySmsCallback;
import unnamed.PreCardRequestFailCallback;
import unnamed.PreCardTimeTickListener;
import unnamed.PreCardTypePasswdCallback;
import unnamed.ResendSmsClickListener;
import unnamed.SendSmsClickListener3;

/**
 * The SMS step of a payment with a card already known (bound, completed by the extra-fields
 * step, or a token's card): the code, resend, pay.
 */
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
    public BaseDialog mBaseDialog;
    public BaseDialog mMessage;
    public String flag_addinfo = "0";
    public List mAgreementInfoList;

    public PaySmsDialogPreCard(Context context, PayInfo payInfo, BankCard bankCard, String typePasswd, String payPassword) {
        super(context);
        mContext = context;
        mPayInfo = payInfo;
        mBankCard = bankCard;
        mTypePasswd = typePasswd;
        mPayPassword = payPassword;
        title(ResourceIds.StringRes.smsVerify);
        message(String.format(ResourceIds.StringRes.SMS_SENT_TO, CommonUtil.maskCardNo(bankCard.cardno)));
        mAuthCodeEdit = new AuthCodeEditView(context);
        mAuthCodeEdit.setHint(ResourceIds.StringRes.captchaHint);
        mAuthCodeEdit.setAuthCodeCompleteListener(new AuthCodeInputListener(this));
        content.addView(mAuthCodeEdit);
        mSendSms = new Button(context);
        mSendSms.setText(ResourceIds.StringRes.RESEND_SMS);
        mSendSms.setOnClickListener(new SendSmsClickListener3(this));
        mResendBtn = new Button(context);
        mResendBtn.setText(ResourceIds.StringRes.RESEND_SMS);
        mResendBtn.setOnClickListener(new ResendSmsClickListener(this));
        (payInfo.getPayEnvParam().isAutoGetAuthCode() ? mSendSms : mResendBtn).setVisibility(View.GONE);
        content.addView(mSendSms);
        content.addView(mResendBtn);
        TextView manage = new TextView(context);
        manage.setText(ResourceIds.StringRes.cardManageText);
        manage.setOnClickListener(new BankCardManageClickListener2(this));
        content.addView(manage);
        Button cancel = new Button(context);
        cancel.setText(ResourceIds.StringRes.cancelText);
        cancel.setOnClickListener(new CancelPayClickListener(this));
        buttons.addView(cancel);
        mConfirmBtn = new Button(context);
        mConfirmBtn.setText(ResourceIds.StringRes.verifyButtonText);
        mConfirmBtn.setEnabled(false);
        mConfirmBtn.setOnClickListener(new PayClickListener2(this));
        buttons.addView(mConfirmBtn);
        setOnCancelListener(new PreCardCancelListener(this));
        mTimeCount = SendSmsTimeCount.getTimeCount(3);
        mTimeCount.setTimeTickListener(new PreCardTimeTickListener(this));
        new AgreementListCallback2(this, context, payInfo.getBasicInfo().token, payInfo, "pay", false).execute();
    }

    private boolean isTokenPay() {
        return mPayInfo.getPayRequest() instanceof RequestBeans.TokenPayRequest;
    }

    /** "1": the extra fields were given, the next request carries them. */
    public void setCompleteStatus(String status) {
        flag_addinfo = status;
    }

    public void sendSms() {
        mTimeCount.start();
        if (!isTokenPay()) {
            new PreCardTypePasswdCallback(this, mContext, mPayInfo, mBankCard, 0).execute(mTypePasswd, mPayPassword, "", flag_addinfo);
        } else if (mPayInfo.getPayRequest().isSignMode) {
            new PreCardFailResultCallback(this, mContext, mPayInfo.getPayRequest()).execute();
        } else {
            new PreCardRequestFailCallback(this, mContext, mPayInfo.getPayRequest()).execute();
        }
    }

    public void doPay() {
        String code = mAuthCodeEdit.getText().toString();
        if (!isTokenPay()) {
            new PreCardPaySmsCallback(this, mContext, mPayInfo, mBankCard, ResourceIds.StringRes.payProgress)
                    .execute(mTypePasswd, mPayPassword, code, flag_addinfo);
        } else if (mPayInfo.getPayRequest().isSignMode) {
            new PreCardPayResultCallback(this, mContext, mPayInfo.getPayRequest()).execute(code);
        } else {
            new PaySmsPreCardCallback(this, mContext, mPayInfo.getPayRequest()).execute(code);
        }
    }

    /** A token payment refused: its result page, whose buttons retry or end the payment. */
    public void showFailResult(JSONObject json, String message) {
        Intent intent = new Intent(mContext, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", new PayResult(json));
        intent.putExtra("PAY_RESULT_RETCODE", json.optString("ret_code"));
        intent.putExtra("PAY_RESULT_RETMSG", message);
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /** The card's phone is not the bank's: offer to change it, or come back to this dialog. */
    public void gotoModifyPhoneNum(String message) {
        mBaseDialog = this;
        dismiss();
        mMessage = MessageDialog.show(mContext, message, new DismissClickListener3(this), ResourceIds.StringRes.cancelText,
                new ModifyPhoneNumClickListener2(this), ResourceIds.StringRes.modifyPhoneText);
    }
}
