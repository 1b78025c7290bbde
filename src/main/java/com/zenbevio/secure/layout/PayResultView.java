package com.zenbevio.secure.layout;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds;

/** The result page: status, hint, retry, call service, back to the merchant. */
public class PayResultView extends LinearLayout {
    public PayResultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView status = new TextView(context);
        status.setId(ResourceIds.IdRes.resultStatusText);
        addView(status);
        TextView message = new TextView(context);
        message.setId(ResourceIds.IdRes.resultMessageText);
        addView(message);
        Button retry = new Button(context);
        retry.setId(ResourceIds.IdRes.resultPrimaryButton);
        retry.setText(ResourceIds.StringRes.retryText);
        addView(retry);
        TextView call = new TextView(context);
        call.setId(ResourceIds.IdRes.resultServiceCall);
        call.setText(ResourceIds.StringRes.servicePhoneTitle);
        addView(call);
        Button back = new Button(context);
        back.setId(ResourceIds.IdRes.resultSecondaryButton);
        back.setText(ResourceIds.StringRes.returnText);
        addView(back);
    }
}
