package com.zenbevio.secure.layout;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.InputSmsEditText;

/** The SMS check page: where the code went, the code, resend, submit. */
public class SmsVerifyView extends LinearLayout {
    public SmsVerifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView hint = new TextView(context);
        hint.setId(ResourceIds.IdRes.smsMobileHint);
        addView(hint);
        InputSmsEditText code = new InputSmsEditText(context);
        code.setId(ResourceIds.IdRes.smsCodeInput);
        addView(code);
        Button resend = new Button(context);
        resend.setId(ResourceIds.IdRes.smsResendButton);
        resend.setText(ResourceIds.StringRes.RESEND_SMS);
        addView(resend);
        Button submit = new Button(context);
        submit.setId(ResourceIds.IdRes.smsSubmitButton);
        submit.setText(ResourceIds.StringRes.nextText);
        submit.setEnabled(false);
        addView(submit);
    }
}
