package com.zenbevio.secure.widget;

import android.content.Context;

public class BankCardStateImageView extends BasePayInfoTipImageView {
    public BankCardStateImageView(Context context) {
        super(context, "请输入本人名下的银行卡卡号");
    }
}
