package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.CheckBox;

public class LLCheckBox extends CheckBox {
    public LLCheckBox(Context context) {
        super(context);
    }
}
