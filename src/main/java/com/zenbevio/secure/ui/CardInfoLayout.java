package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import static com.zenbevio.secure.ui.Views.button;
import static com.zenbevio.secure.ui.Views.text;
import static com.zenbevio.secure.ui.Views.view;

/** The ID check page: which card, the last 4 of the holder's ID, next. */
public class CardInfoLayout extends LinearLayout {
    public CardInfoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(text(context, ResourceIds.IdRes.cardHint, null));
        EditText idTail = view(new EditText(context), ResourceIds.IdRes.cardNoField);
        idTail.setHint(ResourceIds.StringRes.idHint);
        addView(idTail);
        Button next = button(context, ResourceIds.IdRes.nextButton, ResourceIds.StringRes.nextText);
        next.setEnabled(false);
        addView(next);
    }
}
