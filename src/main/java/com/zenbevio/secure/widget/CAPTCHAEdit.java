package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;

import com.zenbevio.secure.ui.ResourceIds;

/** The SMS code of a payment. */
public class CAPTCHAEdit extends PayEditText {
    public CAPTCHAEdit(Context context) {
        super(context, "verify_code", 6);
    }

    /** Says which card and amount the code that was sent is for. */
    public void updateSmsInfo(String maskedCard, String money) {
        setHint(ResourceIds.StringRes.SMS_SENT_TO + " " + maskedCard + " " + money + ResourceIds.StringRes.AMOUNT_SUFFIX);
    }

    @Override
    protected void onChanged(Editable s) {
        proxy.sendUiMessage(2);
    }
}
