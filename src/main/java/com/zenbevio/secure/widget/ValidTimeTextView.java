package com.zenbevio.secure.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.ui.ResourceIds;

import java.util.Locale;

/** A credit card's expiry, month/year, picked on click. */
public class ValidTimeTextView extends TextView implements View.OnClickListener {
    private BaseFragment proxy;
    private int year;
    private int month;
    private boolean selected;

    public ValidTimeTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    public void setValidTime(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /** MMyy, as cards print it; empty until picked. */
    public String getValidString() {
        return selected ? String.format(Locale.US, "%02d%02d", month, year % 100) : "";
    }

    public String toStringWithoutBlank() {
        return getValidString();
    }

    public void selectDate() {
        new DatePickerDialog(getContext(), (view, y, m, d) -> {
            setValidTime(y, m + 1);
            selected = true;
            setText(String.format(Locale.US, ResourceIds.StringRes.VALID_TIME_FORMAT,
                    String.format(Locale.US, "%02d", month), String.format(Locale.US, "%02d", year % 100)));
            if (proxy != null) {
                proxy.onValidTimeSelected();
            }
        }, Math.max(year, 2000), month - 1, 1).show();
    }

    @Override
    public void onClick(View v) {
        selectDate();
    }
}
