package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

/** Small helpers of the pay pages: texts, masks, dialogs and the ll_* resources looked up by name. */
public class CommonUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showMessage(Dialog dialog) {
        showDialog(dialog);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void hideSoftKeyboard(Dialog dialog) {
        if (dialog == null || dialog.getCurrentFocus() == null) {
            return;
        }
        View focus = dialog.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** All but the last character hidden: "张三丰" gives "**丰". */
    public static String maskName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** First and last 4 kept: "110101199001011234" gives "1101**********1234". */
    public static String maskIdNo(String idNo) {
        if (isEmpty(idNo) || idNo.length() < 8) {
            return idNo == null ? "" : idNo;
        }
        return idNo.substring(0, 4) + stars(idNo.length() - 8) + idNo.substring(idNo.length() - 4);
    }

    public static String maskCardNo(String cardNo) {
        return isEmpty(cardNo) ? "" : "**** **** **** " + getCardTail(cardNo);
    }

    public static String getCardTail(String cardNo) {
        return cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }

    /** Groups of four: "6222021234567890" gives "6222 0212 3456 7890". */
    public static String formatCardNo(String cardNo) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(cardNo.charAt(i));
        }
        return sb.toString();
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    private static int resId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static Drawable getDrawable(Context context, String name) {
        return context.getResources().getDrawable(resId(context, name, "drawable"), context.getTheme());
    }

    public static int getColor(Context context, String name) {
        return context.getResources().getColor(resId(context, name, "color"), context.getTheme());
    }

    public static String getResString(Context context, String name) {
        return context.getString(resId(context, name, "string"));
    }

    /** A size in dp, in pixels. */
    public static int getDimension(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 1 when the card is signed for quick pay, else 0. */
    public static int getSignStatus(BankCard card, PayInfo payInfo) {
        return "1".equals(card.flag_sign) ? 1 : 0;
    }
}
