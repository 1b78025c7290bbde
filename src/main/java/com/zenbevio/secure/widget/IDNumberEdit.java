package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;

import com.zenbevio.secure.util.PayDataUtils;

/** The holder's ID number. */
public class IDNumberEdit extends PayEditText {
    public IDNumberEdit(Context context) {
        super(context, "id_no", 18);
    }

    @Override
    protected void onChanged(Editable s) {
        proxy.onIdNumberChanged(new PayDataUtils.InputData(toStringWithoutBlank()));
    }
}
