package com.zenbevio.secure.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The pieces the pay pages' layouts, built in code, are made of. */
public final class Views {
    private Views() {
    }

    /** A row of views; id 0 leaves it without one. */
    public static LinearLayout row(Context context, int id, View... children) {
        LinearLayout layout = new LinearLayout(context);
        if (id != 0) {
            layout.setId(id);
        }
        for (View child : children) {
            layout.addView(child);
        }
        return layout;
    }

    public static <T extends View> T view(T view, int id) {
        view.setId(id);
        return view;
    }

    public static TextView text(Context context, int id, String text) {
        TextView view = view(new TextView(context), id);
        view.setText(text);
        return view;
    }

    public static Button button(Context context, int id, String text) {
        Button button = view(new Button(context), id);
        button.setText(text);
        return button;
    }
}
