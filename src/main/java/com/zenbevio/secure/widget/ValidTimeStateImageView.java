package com.zenbevio.secure.widget;

import android.content.Context;

public class ValidTimeStateImageView extends BasePayInfoTipImageView {
    public ValidTimeStateImageView(Context context) {
        super(context, "有效期印在卡正面，格式为月/年");
    }
}
