package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;

/** A credit card's 3-digit CVV2. */
public class CVVEdit extends PayEditText {
    public CVVEdit(Context context) {
        super(context, "cvv2", 3);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected void onChanged(Editable s) {
        proxy.onCvvChanged(s);
        proxy.sendUiMessage(1);
    }
}
