package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.widget.InputSmsEditText;

import static com.zenbevio.secure.ui.Views.button;
import static com.zenbevio.secure.ui.Views.text;
import static com.zenbevio.secure.ui.Views.view;

/** The phone-change page: the card, the new phone, get code, the code, confirm. */
public class SmsVerifyLayout extends LinearLayout {
    public SmsVerifyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(text(context, ResourceIds.IdRes.bankName, null));
        addView(text(context, ResourceIds.IdRes.cardInfo, null));
        EditText phone = view(new EditText(context), ResourceIds.IdRes.cardNoInput);
        phone.setHint(ResourceIds.StringRes.phoneHint);
        addView(phone);
        addView(button(context, ResourceIds.IdRes.smsButton, ResourceIds.StringRes.RESEND_SMS));
        addView(view(new InputSmsEditText(context), ResourceIds.IdRes.smsInput));
        Button next = button(context, ResourceIds.IdRes.nextButton, ResourceIds.StringRes.modifyPhoneText);
        next.setEnabled(false);
        addView(next);
    }
}
