package com.zenbevio.secure.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.StringRes;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;

import static com.zenbevio.secure.ui.Views.button;
import static com.zenbevio.secure.ui.Views.row;
import static com.zenbevio.secure.ui.Views.text;
import static com.zenbevio.secure.ui.Views.view;

/** The sign page for the order's card: merchant, holder, card, then phone, expiry, CVV2, SMS code. */
public class CardSignLayout extends LinearLayout {
    public CardSignLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(row(context, IdRes.repaymentLayout, text(context, IdRes.traderName, null)));
        for (int id : new int[]{IdRes.acctName, IdRes.idNo, IdRes.bankNo, IdRes.bankLabel}) {
            addView(text(context, id, null));
        }
        addView(row(context, 0, with(new PhoneNumberEdit(context), IdRes.phoneEdit, StringRes.phoneHint),
                view(new PhoneStateImageView(context), IdRes.phoneStateImage)));
        addView(row(context, IdRes.validTimeLayout, with(new ValidTimeTextView(context), IdRes.validTimeView, StringRes.creditTimeTitle)));
        addView(row(context, IdRes.cvvLayout, with(new CVVEdit(context), IdRes.cvvEdit, StringRes.cvvHint)));
        addView(row(context, 0, with(new CAPTCHAEdit(context), IdRes.captchaEdit, StringRes.captchaHint),
                button(context, IdRes.submitButton, StringRes.RESEND_SMS)));
        addView(view(new HelpTextView(context), IdRes.helpText));
        addView(text(context, IdRes.agreementText, null));
        Button send = button(context, IdRes.sendCodeButton, StringRes.verifyButtonText);
        send.setEnabled(false);
        addView(send);
    }

    private static View with(TextView view, int id, String hint) {
        view.setHint(hint);
        return view(view, id);
    }
}
