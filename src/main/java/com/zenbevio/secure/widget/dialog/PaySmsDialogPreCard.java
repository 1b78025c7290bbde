package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

import unnamed.PreCardAgreementListCallback;
import unnamed.AuthCodeInputListener;
import unnamed.PreCardBankCardManageClickListener;
import unnamed.PreCardReturnToSmsListener;
import unnamed.PreCardModifyPhoneNumClickListener;
import unnamed.PreCardPayClickListener;
import unnamed.PaySmsPreCardCallback;
import unnamed.PreCardCancelListener;
import unnamed.PreCardFailResultCallback;
import unnamed.PreCardPayResultCallback;
import unnamed.PreCardPaySmsCallback;
import unnamed.PreCardRequestFailCallback;
import unnamed.PreCardTimeTickListener;
import unnamed.PreCardTypePasswdCallback;
import unnamed.ResendSmsClickListener;
import unnamed.PreCardSendSmsClickListener;

/**
 * The SMS step of a payment with a card already known (bound, completed by the extra-fields
 * step, or a token's card): the code, resend, pay.
 */
public class PaySmsDialogPreCard extends CardSmsDialog {
    public BankCard mBankCard;
    public String mTypePasswd;
    public String mPayPassword;

    public PaySmsDialogPreCard(Context context, PayInfo payInfo, BankCard bankCard, String typePasswd, String payPassword) {
        super(context, payInfo);
        mBankCard = bankCard;
        mTypePasswd = typePasswd;
        mPayPassword = payPassword;
        message(String.format(ResourceIds.StringRes.SMS_SENT_TO, CommonUtil.maskCardNo(bankCard.cardno)));
        addCodeViews(new AuthCodeInputListener(this), new PreCardSendSmsClickListener(this), new ResendSmsClickListener(this));
        addButtons(new PreCardBankCardManageClickListener(this), new PreCardPayClickListener(this));
        setOnCancelListener(new PreCardCancelListener(this));
        mTimeCount = SendSmsTimeCount.getTimeCount(3);
        mTimeCount.setTimeTickListener(new PreCardTimeTickListener(this));
        new PreCardAgreementListCallback(this, context, payInfo.getBasicInfo().token, payInfo, "pay", false).execute();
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
        mMessage = MessageDialog.show(mContext, message, new PreCardReturnToSmsListener(this), ResourceIds.StringRes.cancelText,
                new PreCardModifyPhoneNumClickListener(this), ResourceIds.StringRes.modifyPhoneText);
    }
}
