package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.widget.InputSmsEditText;

/** The phone-change page: the card, the new phone, get code, the code, confirm. */
public class SmsVerifyLayout extends LinearLayout {
    public SmsVerifyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView bank = new TextView(context);
        bank.setId(ResourceIds.IdRes.bankName);
        addView(bank);
        TextView card = new TextView(context);
        card.setId(ResourceIds.IdRes.cardInfo);
        addView(card);
        EditText phone = new EditText(context);
        phone.setId(ResourceIds.IdRes.cardNoInput);
        phone.setHint(ResourceIds.StringRes.phoneHint);
        addView(phone);
        Button getCode = new Button(context);
        getCode.setId(ResourceIds.IdRes.smsButton);
        getCode.setText(ResourceIds.StringRes.RESEND_SMS);
        addView(getCode);
        InputSmsEditText sms = new InputSmsEditText(context);
        sms.setId(ResourceIds.IdRes.smsInput);
        addView(sms);
        Button next = new Button(context);
        next.setId(ResourceIds.IdRes.nextButton);
        next.setText(ResourceIds.StringRes.modifyPhoneText);
        next.setEnabled(false);
        addView(next);
    }
}
