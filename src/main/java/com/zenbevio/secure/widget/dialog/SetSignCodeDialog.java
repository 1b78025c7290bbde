package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.widget.Button;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.ui.ResourceIds;

import unnamed.SetSignCodeAuthClickListener;
import unnamed.SetSignCodeCancelListener;

/** The payer has no pay pattern yet: asks to set one, starting with the ID check. */
public class SetSignCodeDialog extends BaseDialog {
    public final BaseActivity mContext;
    public final PayInfo mPayInfo;

    public SetSignCodeDialog(Context context, PayInfo payInfo) {
        super(context);
        mContext = (BaseActivity) context;
        mPayInfo = payInfo;
        title(ResourceIds.StringRes.patternSetTitle);
        message(ResourceIds.StringRes.signCodeMessage);
        Button auth = new Button(context);
        auth.setText(ResourceIds.StringRes.patternSetTitle);
        auth.setOnClickListener(new SetSignCodeAuthClickListener(this));
        buttons.addView(auth);
        setOnCancelListener(new SetSignCodeCancelListener(this));
    }
}
