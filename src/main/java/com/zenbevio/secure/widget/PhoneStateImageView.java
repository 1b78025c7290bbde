package com.zenbevio.secure.widget;

import android.content.Context;

public class PhoneStateImageView extends BasePayInfoTipImageView {
    public PhoneStateImageView(Context context) {
        super(context, "请填写开户时在银行预留的手机号");
    }
}
