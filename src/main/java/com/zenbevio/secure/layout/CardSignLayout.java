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

/** The sign page for the order's card: merchant, holder, card, then phone, expiry, CVV2, SMS code. */
public class CardSignLayout extends LinearLayout {
    public CardSignLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout repayment = new LinearLayout(context);
        repayment.setId(IdRes.repaymentLayout);
        repayment.addView(text(context, IdRes.traderName));
        addView(repayment);
        for (int id : new int[]{IdRes.acctName, IdRes.idNo, IdRes.bankNo, IdRes.bankLabel}) {
            addView(text(context, id));
        }
        addView(row(context, 0, with(new PhoneNumberEdit(context), IdRes.phoneEdit, StringRes.phoneHint),
                with(new PhoneStateImageView(context), IdRes.phoneStateImage, null)));
        addView(row(context, IdRes.validTimeLayout, with(new ValidTimeTextView(context), IdRes.validTimeView, StringRes.creditTimeTitle)));
        addView(row(context, IdRes.cvvLayout, with(new CVVEdit(context), IdRes.cvvEdit, StringRes.cvvHint)));
        Button submit = new Button(context);
        submit.setText(StringRes.RESEND_SMS);
        addView(row(context, 0, with(new CAPTCHAEdit(context), IdRes.captchaEdit, StringRes.captchaHint),
                with(submit, IdRes.submitButton, null)));
        addView(with(new HelpTextView(context), IdRes.helpText, null));
        addView(text(context, IdRes.agreementText));
        Button send = new Button(context);
        send.setText(StringRes.verifyButtonText);
        send.setEnabled(false);
        addView(with(send, IdRes.sendCodeButton, null));
    }

    private static TextView text(Context context, int id) {
        return (TextView) with(new TextView(context), id, null);
    }

    private static View with(View view, int id, String hint) {
        view.setId(id);
        if (hint != null) {
            ((TextView) view).setHint(hint);
        }
        return view;
    }

    private static LinearLayout row(Context context, int id, View... views) {
        LinearLayout row = new LinearLayout(context);
        if (id != 0) {
            row.setId(id);
        }
        for (View view : views) {
            row.addView(view);
        }
        return row;
    }
}
