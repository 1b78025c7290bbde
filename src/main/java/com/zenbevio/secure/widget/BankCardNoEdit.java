package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.zenbevio.secure.util.CommonUtil;

/** The card number, shown in groups of four. */
public class BankCardNoEdit extends PayEditText {
    public BankCardNoEdit(Context context) {
        super(context, "card_no", 23);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        setOnFocusChangeListener((v, hasFocus) -> {
            if (proxy != null && !hasFocus) {
                proxy.recordInput("card_no");
                proxy.onBankNoComplete();
            }
        });
    }

    @Override
    protected void onChanged(Editable s) {
        String formatted = CommonUtil.formatCardNo(toStringWithoutBlank());
        if (!formatted.equals(s.toString())) {
            s.replace(0, s.length(), formatted);
            return;
        }
        proxy.onBankNoChanged();
    }
}
