package com.zenbevio.secure.layout;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.StringRes;

import static com.zenbevio.secure.ui.Views.button;
import static com.zenbevio.secure.ui.Views.text;

/** The result page: status, hint, retry, call service, back to the merchant. */
public class PayResultView extends LinearLayout {
    public PayResultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(text(context, IdRes.resultStatusText, null));
        addView(text(context, IdRes.resultMessageText, null));
        addView(button(context, IdRes.resultPrimaryButton, StringRes.retryText));
        addView(text(context, IdRes.resultServiceCall, StringRes.servicePhoneTitle));
        addView(button(context, IdRes.resultSecondaryButton, StringRes.returnText));
    }
}
