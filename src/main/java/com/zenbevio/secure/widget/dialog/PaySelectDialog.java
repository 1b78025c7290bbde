package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;

import unnamed.PaySelectBankcardClickListener;
import unnamed.PaySelectBankcardListener;
import unnamed.PaySelectCancelListener;
import unnamed.PaySelectIntroClickListener;
import unnamed.PaySelectPayCallback;
import unnamed.PaySelectPayClickListener;

/** Pay with a bound card and the pay password (mod_passwd 1, 2 or 5). */
public class PaySelectDialog extends BaseDialog {
    public final Context mContext;
    public final PayInfo mPayInfo;
    public BankCard mSelectBankCard;
    public final BankcardSelectDialog.SelectListener mSelectListener = new PaySelectBankcardListener(this);
    public BankcardSelectDialog mBankcardSelectDialog;
    public PaySmsDialog mPaySmsDialog;
    public CompletePayInfoDialog mCompletePayInfoDialog;
    public String passWord = "";
    private final TextView cardText;
    private final EditText passwordEdit;

    public PaySelectDialog(Context context, PayInfo payInfo) {
        super(context);
        mContext = context;
        mPayInfo = payInfo;
        title(ResourceIds.StringRes.PRODUCT_TITLE_DEFAULT);
        cardText = new TextView(context);
        cardText.setOnClickListener(new PaySelectBankcardClickListener(this));
        content.addView(cardText);
        passwordEdit = new EditText(context);
        passwordEdit.setHint(ResourceIds.StringRes.passwordHint);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.addView(passwordEdit);
        TextView intro = new TextView(context);
        intro.setText(ResourceIds.StringRes.bankListTitle);
        intro.setOnClickListener(new PaySelectIntroClickListener(this));
        content.addView(intro);
        Button pay = new Button(context);
        pay.setText(ResourceIds.StringRes.verifyButtonText);
        pay.setOnClickListener(new PaySelectPayClickListener(this));
        buttons.addView(pay);
        setOnCancelListener(new PaySelectCancelListener(this));
        onResume();
    }

    public void onResume() {
        for (BankCard card : mPayInfo.getBasicInfo().bindcards) {
            if ("1".equals(card.flag_sign) && (mSelectBankCard == null || card == mSelectBankCard)) {
                updateSelectCard(card);
                return;
            }
        }
    }

    public void updateSelectCard(BankCard card) {
        mSelectBankCard = card;
        cardText.setText(card.bankname + " " + card.getCardTypeString() + " (" + card.cardno + ")");
    }

    public void doPay() {
        passWord = passwordEdit.getText().toString();
        new PaySelectPayCallback(this, mContext, mPayInfo, mSelectBankCard, ResourceIds.StringRes.payProgress)
                .execute(mPayInfo.getBasicInfo().mod_passwd, passWord, "", "0");
    }
}
