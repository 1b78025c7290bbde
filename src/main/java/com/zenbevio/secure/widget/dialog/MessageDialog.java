package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A message with one or two buttons, shown at once. */
public class MessageDialog {
    public static BaseDialog show(Context context, String message, View.OnClickListener left, String leftText,
            View.OnClickListener right, String rightText) {
        BaseDialog dialog = new BaseDialog(context).message(message);
        if (leftText != null) {
            dialog.button(leftText, left);
        }
        if (rightText != null) {
            dialog.button(rightText, right);
        }
        dialog.show();
        return dialog;
    }

    public static BaseDialog show(Context context, String message, View.OnClickListener left, View.OnClickListener right) {
        return show(context, message, left, "取消", right, "确定");
    }

    public static BaseDialog show(Context context, String message, View.OnClickListener left, View.OnClickListener right,
            Drawable icon) {
        BaseDialog dialog = show(context, message, left, right);
        dialog.setFeatureDrawable(0, icon);
        return dialog;
    }
}
