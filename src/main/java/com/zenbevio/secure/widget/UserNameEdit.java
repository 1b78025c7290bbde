package com.zenbevio.secure.widget;

import android.content.Context;

/** The card holder's name. */
public class UserNameEdit extends PayEditText {
    public UserNameEdit(Context context) {
        super(context, "acct_name", 20);
    }
}
