package com.zenbevio.secure.layout;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.StringRes;
import com.zenbevio.secure.widget.InputSmsEditText;

import static com.zenbevio.secure.ui.Views.button;
import static com.zenbevio.secure.ui.Views.text;
import static com.zenbevio.secure.ui.Views.view;

/** The SMS check page: where the code went, the code, resend, submit. */
public class SmsVerifyView extends LinearLayout {
    public SmsVerifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(text(context, IdRes.smsMobileHint, null));
        addView(view(new InputSmsEditText(context), IdRes.smsCodeInput));
        addView(button(context, IdRes.smsResendButton, StringRes.RESEND_SMS));
        Button submit = button(context, IdRes.smsSubmitButton, StringRes.nextText);
        submit.setEnabled(false);
        addView(submit);
    }
}
