package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.AuthCodeEditView;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.List;

import unnamed.CancelPayClickListener;

/**
 * What the SMS dialogs of a known card share: the code with its send and resend buttons, card
 * management, cancel, and a confirm button that waits for the code.
 */
public class CardSmsDialog extends BaseDialog {
    public final Context mContext;
    public final PayInfo mPayInfo;
    public AuthCodeEditView mAuthCodeEdit;
    public Button mConfirmBtn;
    public Button mResendBtn;
    public Button mSendSms;
    public SendSmsTimeCount mTimeCount;
    public BaseDialog mBaseDialog;
    public BaseDialog mMessage;
    public List mAgreementInfoList;
    public PaySmsDialogPreCard mPaySmsDialog;
    public CompletePayInfoDialog mCompletePayInfoDialog;
    public String flag_addinfo = "0";

    CardSmsDialog(Context context, PayInfo payInfo) {
        super(context);
        mContext = context;
        mPayInfo = payInfo;
        title(ResourceIds.StringRes.smsVerify);
    }

    /** The code, then send and resend: resend shows when codes are fetched by themselves, else send. */
    void addCodeViews(AuthCodeEditView.AuthCodeCompleteListener complete, View.OnClickListener send, View.OnClickListener resend) {
        mAuthCodeEdit = new AuthCodeEditView(mContext);
        mAuthCodeEdit.setHint(ResourceIds.StringRes.captchaHint);
        mAuthCodeEdit.setAuthCodeCompleteListener(complete);
        content.addView(mAuthCodeEdit);
        mSendSms = smsButton(send);
        mResendBtn = smsButton(resend);
        (mPayInfo.getPayEnvParam().isAutoGetAuthCode() ? mSendSms : mResendBtn).setVisibility(View.GONE);
    }

    private Button smsButton(View.OnClickListener listener) {
        Button button = new Button(mContext);
        button.setText(ResourceIds.StringRes.RESEND_SMS);
        button.setOnClickListener(listener);
        content.addView(button);
        return button;
    }

    /** Card management, then cancel and confirm. */
    void addButtons(View.OnClickListener manage, View.OnClickListener pay) {
        TextView manageText = new TextView(mContext);
        manageText.setText(ResourceIds.StringRes.cardManageText);
        manageText.setOnClickListener(manage);
        content.addView(manageText);
        Button cancel = new Button(mContext);
        cancel.setText(ResourceIds.StringRes.cancelText);
        cancel.setOnClickListener(new CancelPayClickListener(this));
        buttons.addView(cancel);
        mConfirmBtn = new Button(mContext);
        mConfirmBtn.setText(ResourceIds.StringRes.verifyButtonText);
        mConfirmBtn.setEnabled(false);
        mConfirmBtn.setOnClickListener(pay);
        buttons.addView(mConfirmBtn);
    }
}
