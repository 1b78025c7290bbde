package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.zenbevio.secure.util.PayDataUtils;

/** The bank's reserved mobile number, shown as "138 0013 8000". */
public class PhoneNumberEdit extends PayEditText {
    public PhoneNumberEdit(Context context) {
        super(context, "bind_mob", 13);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
    }

    @Override
    protected void onChanged(Editable s) {
        PayDataUtils.FormattedText formatted = new PayDataUtils.FormattedText(s.toString(), getSelectionStart());
        PayDataUtils.formatText(formatted);
        if (!formatted.text.equals(s.toString())) {
            s.replace(0, s.length(), formatted.text);
            return;
        }
        proxy.onPhoneNumberChanged(s);
        proxy.sendUiMessage(1);
    }
}
