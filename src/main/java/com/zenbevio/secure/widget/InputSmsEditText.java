package com.zenbevio.secure.widget;

import android.content.Context;

/** An SMS code field. */
public class InputSmsEditText extends PayEditText {
    public InputSmsEditText(Context context) {
        super(context, "verify_code", 6);
        setHint(com.zenbevio.secure.ui.ResourceIds.StringRes.captchaHint);
    }
}
