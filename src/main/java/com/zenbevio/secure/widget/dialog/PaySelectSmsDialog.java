package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import unnamed.AgreementClickListener;
import unnamed.AgreementListCallback;
import unnamed.AuthCodeCompleteHandler;
import unnamed.AuthCodeFocusResendListener;
import unnamed.AuthCodeFocusSendListener;
import unnamed.BankCardManageClickListener;
import unnamed.BankcardSelectClickListener;
import unnamed.CancelPayDialogListener;
import unnamed.CloseDialogClickListener;
import unnamed.CountdownTickListener;
import unnamed.ModifyPhoneNumClickListener;
import unnamed.PayClickListener;
import unnamed.PreCardSmsPayCallback;
import unnamed.SmsResendPayCallback;

/** Pay with a bound card, verified by SMS (mod_passwd 4): the card, the code, pay. */
public class PaySelectSmsDialog extends CardSmsDialog {
    public BankCard mSelectBankCard;
    public final BankcardSelectDialog.SelectListener mSelectListener;
    public BankcardSelectDialog mBankcardSelectDialog;
    public final TextView mSmsSendInfo;
    private final TextView cardText;

    public PaySelectSmsDialog(Context context, PayInfo payInfo) {
        super(context, payInfo);
        mSelectListener = new BankcardSelectDialog.SelectListener() {
            @Override
            public void onSelect(BankCard bankCard) {
                updateSelectCard(bankCard);
            }

            @Override
            public void onSelectOther() {
                Intent intent = new Intent(mContext, BaseActivity.class);
                intent.putExtra("activity_proxy", "PayMain");
                mContext.startActivity(intent);
            }
        };
        cardText = new TextView(context);
        cardText.setOnClickListener(new BankcardSelectClickListener(this));
        content.addView(cardText);
        mSmsSendInfo = new TextView(context);
        mSmsSendInfo.setVisibility(View.GONE);
        content.addView(mSmsSendInfo);
        addCodeViews(new AuthCodeCompleteHandler(this), new AuthCodeFocusSendListener(this), new AuthCodeFocusResendListener(this));
        TextView agreement = new TextView(context);
        agreement.setText(ResourceIds.StringRes.payAgreementText);
        agreement.setOnClickListener(new AgreementClickListener(this));
        content.addView(agreement);
        addButtons(new BankCardManageClickListener(this), new PayClickListener(this));
        setOnCancelListener(new CancelPayDialogListener(this));
        mTimeCount = SendSmsTimeCount.getTimeCount(2);
        mTimeCount.setTimeTickListener(new CountdownTickListener(this));
        onResume();
        new AgreementListCallback(this, context, payInfo.getBasicInfo().token, payInfo, "pay", false).execute();
        if (payInfo.getPayEnvParam().isAutoGetAuthCode()) {
            sendSms();
        }
    }

    /** Shows the recently used signed card, else the first; keeps the chosen one while it is still bound. */
    public void onResume() {
        BankCard chosen = null;
        for (BankCard card : mPayInfo.getBasicInfo().bindcards) {
            if ("1".equals(card.flag_sign) && (chosen == null || card == mSelectBankCard || "1".equals(card.recently_used)
                    && chosen != mSelectBankCard)) {
                chosen = card;
            }
        }
        if (chosen != null) {
            updateSelectCard(chosen);
        }
    }

    public void updateSelectCard(BankCard card) {
        mSelectBankCard = card;
        cardText.setText(card.bankname + " " + card.getCardTypeString() + " (" + card.cardno + ")");
    }

    public void sendSms() {
        mTimeCount.start();
        new SmsResendPayCallback(this, mContext, mPayInfo, mSelectBankCard, 0, CommonUtil.maskCardNo(mSelectBankCard.cardno))
                .execute(mPayInfo.getBasicInfo().mod_passwd, "", "", flag_addinfo);
    }

    public void doPay() {
        new PreCardSmsPayCallback(this, mContext, mPayInfo, mSelectBankCard, ResourceIds.StringRes.payProgress)
                .execute(mPayInfo.getBasicInfo().mod_passwd, "", mAuthCodeEdit.getText().toString(), flag_addinfo);
    }

    /** The card's phone is not the bank's: offer to change it, or come back to this dialog. */
    public void gotoModifyPhoneNum(String message) {
        mBaseDialog = this;
        dismiss();
        mMessage = MessageDialog.show(mContext, message, new CloseDialogClickListener(this), ResourceIds.StringRes.cancelText,
                new ModifyPhoneNumClickListener(this), ResourceIds.StringRes.modifyPhoneText);
    }
}
