package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The ID check page: which card, the last 4 of the holder's ID, next. */
public class CardInfoLayout extends LinearLayout {
    public CardInfoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView hint = new TextView(context);
        hint.setId(ResourceIds.IdRes.cardHint);
        addView(hint);
        EditText idTail = new EditText(context);
        idTail.setId(ResourceIds.IdRes.cardNoField);
        idTail.setHint(ResourceIds.StringRes.idHint);
        addView(idTail);
        Button next = new Button(context);
        next.setId(ResourceIds.IdRes.nextButton);
        next.setText(ResourceIds.StringRes.nextText);
        next.setEnabled(false);
        addView(next);
    }
}
