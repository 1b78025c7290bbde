package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.EditText;

/** An SMS code field. */
public class InputSmsEditText extends EditText {
    public InputSmsEditText(Context context) {
        super(context);
        setHint(com.zenbevio.secure.ui.ResourceIds.StringRes.captchaHint);
    }
}
