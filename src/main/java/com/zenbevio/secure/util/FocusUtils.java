package com.zenbevio.secure.util;

import android.view.View;
import android.widget.EditText;

/** Moves input focus to a field, the cursor to its end. */
public class FocusUtils {
    public static void requestFocus(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            edit.setSelection(edit.getText().length());
        }
    }
}
