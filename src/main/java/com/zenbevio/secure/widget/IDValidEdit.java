package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;

/** The ID's validity (yyyyMMdd, or long-term). */
public class IDValidEdit extends PayEditText {
    public IDValidEdit(Context context) {
        super(context, "id_valid", 8);
    }

    @Override
    protected void onChanged(Editable s) {
        proxy.onIdValidChanged(s);
    }
}
