package com.zenbevio.secure.widget;

import android.content.Context;

public class CVVStateImageView extends BasePayInfoTipImageView {
    public CVVStateImageView(Context context) {
        super(context, "CVV2码是卡背面签名栏后的3位数字");
    }
}
