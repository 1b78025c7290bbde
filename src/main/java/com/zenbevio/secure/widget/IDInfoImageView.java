package com.zenbevio.secure.widget;

import android.content.Context;

public class IDInfoImageView extends BasePayInfoTipImageView {
    public IDInfoImageView(Context context) {
        super(context, "请填写与银行卡开户时一致的姓名和证件号");
    }
}
