package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.AuthCodeEditView;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import unnamed.PayIntroClickListener;
import unnamed.PaySmsClickListener;
import unnamed.PaySmsDialogCallback;
import unnamed.PaySmsTimeTickListener;
import unnamed.PaySmsSendClickListener;
import unnamed.TypePasswdCallback;

/** The SMS step of a card payment: the code sent to the card's phone, resend, pay. */
public class PaySmsDialog extends BaseDialog {
    public Context mContext;
    public PayInfo mPayInfo;
    public BankCard mBankCard;
    public String mTypePasswd;
    public String mPayPassword;
    public Button mSendSms;
    public SendSmsTimeCount mTimeCount;
    public PaySmsDialogPreCard mPaySmsDialog;
    public CompletePayInfoDialog mCompletePayInfoDialog;
    public String flag_addinfo = "0";
    public final AuthCodeEditView mAuthCodeEdit;

    public PaySmsDialog(Context context, PayInfo payInfo, BankCard bankCard, String typePasswd, String payPassword) {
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
        content.addView(mAuthCodeEdit);
        mSendSms = new Button(context);
        mSendSms.setText(ResourceIds.StringRes.RESEND_SMS);
        mSendSms.setOnClickListener(new PaySmsSendClickListener(this));
        content.addView(mSendSms);
        TextView intro = new TextView(context);
        intro.setText(ResourceIds.StringRes.bankListTitle);
        intro.setOnClickListener(new PayIntroClickListener(this));
        content.addView(intro);
        Button pay = new Button(context);
        pay.setText(ResourceIds.StringRes.verifyButtonText);
        pay.setOnClickListener(new PaySmsClickListener(this));
        buttons.addView(pay);
        mTimeCount = SendSmsTimeCount.getTimeCount(3);
        mTimeCount.setTimeTickListener(new PaySmsTimeTickListener(this));
    }

    /** Asks the gateway to send a new code. */
    public void sendSms() {
        mTimeCount.start();
        new TypePasswdCallback(this, mContext, mPayInfo, mBankCard, 0).execute(mTypePasswd, mPayPassword, "", flag_addinfo);
    }

    public void doPay() {
        new PaySmsDialogCallback(this, mContext, mPayInfo, mBankCard, ResourceIds.StringRes.payProgress)
                .execute(mTypePasswd, mPayPassword, mAuthCodeEdit.getText().toString(), flag_addinfo);
    }
}
