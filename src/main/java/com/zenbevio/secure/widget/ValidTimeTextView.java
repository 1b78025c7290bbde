package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A credit card's expiry, shown as MM/yyyy and picked on click. */
public class ValidTimeTextView extends TextView implements View.OnClickListener {
    private static final Pattern SHOWN = Pattern.compile("(\\d{2})/\\d*(\\d{2})");
    private BaseFragment proxy;
    private int year;
    private int month;

    public ValidTimeTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    /** Where the picker starts. */
    public void setValidTime(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /** MMyy, as cards print it; empty until picked. */
    public String getValidString() {
        Matcher m = SHOWN.matcher(getText());
        return m.matches() ? m.group(1) + m.group(2) : "";
    }

    public String toStringWithoutBlank() {
        return getValidString();
    }

    public void selectDate() {
        DateSelectDialog.show(getContext(), year, month, (y, m) -> {
            setValidTime(y, m);
            setText(String.format(Locale.US, ResourceIds.StringRes.VALID_TIME_FORMAT, String.format(Locale.US, "%02d", m), y));
            if (proxy != null) {
                proxy.onValidTimeSelected();
            }
        });
    }

    @Override
    public void onClick(View v) {
        selectDate();
    }
}
