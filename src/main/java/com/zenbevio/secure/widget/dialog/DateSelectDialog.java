package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds;

import java.util.Locale;

import unnamed.BaseDialogDismissListener;
import unnamed.DateSelectClickListener;
import unnamed.DateSelectConfirmListener;

/** Picks a card's expiry: month and year, each stepped with - and +; the value is kept in the view's tag. */
public class DateSelectDialog {
    public interface SelectListener {
        void onSelect(int year, int month);
    }

    private static void set(TextView view, int value, String format) {
        view.setTag(value);
        view.setText(String.format(Locale.US, format, value));
    }

    public static void setMonthPlus(Context context, TextView month) {
        set(month, (Integer) month.getTag() % 12 + 1, "%02d");
    }

    public static void setMonthReduce(Context context, TextView month) {
        set(month, ((Integer) month.getTag() + 10) % 12 + 1, "%02d");
    }

    public static void setYearPlus(Context context, TextView year) {
        set(year, (Integer) year.getTag() + 1, "%d");
    }

    public static void setYearReduce(Context context, TextView year) {
        set(year, (Integer) year.getTag() - 1, "%d");
    }

    public static BaseDialog show(Context context, int year, int month, SelectListener listener) {
        BaseDialog dialog = new BaseDialog(context);
        dialog.title(ResourceIds.StringRes.creditTimeTitle);
        TextView monthView = new TextView(context);
        set(monthView, month, "%02d");
        TextView yearView = new TextView(context);
        set(yearView, year, "%d");
        View.OnClickListener step = new DateSelectClickListener(context, monthView, yearView);
        dialog.content.addView(row(context, step, ResourceIds.IdRes.monthReduce, monthView, ResourceIds.IdRes.monthPlus));
        dialog.content.addView(row(context, step, ResourceIds.IdRes.yearReduce, yearView, ResourceIds.IdRes.yearPlus));
        Button cancel = new Button(context);
        cancel.setText(ResourceIds.StringRes.cancelText);
        cancel.setOnClickListener(new BaseDialogDismissListener(dialog));
        dialog.buttons.addView(cancel);
        Button ok = new Button(context);
        ok.setText(ResourceIds.StringRes.confirmText);
        ok.setOnClickListener(new DateSelectConfirmListener(listener, monthView, yearView, dialog));
        dialog.buttons.addView(ok);
        dialog.show();
        return dialog;
    }

    private static LinearLayout row(Context context, View.OnClickListener step, int minusId, TextView value, int plusId) {
        LinearLayout row = new LinearLayout(context);
        Button minus = new Button(context);
        minus.setId(minusId);
        minus.setText("-");
        minus.setOnClickListener(step);
        Button plus = new Button(context);
        plus.setId(plusId);
        plus.setText("+");
        plus.setOnClickListener(step);
        row.addView(minus);
        row.addView(value);
        row.addView(plus);
        return row;
    }
}
