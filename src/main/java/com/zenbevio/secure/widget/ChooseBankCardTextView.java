package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.model.BasicInfo;

/** Shows the bank the card number was matched to. */
public class ChooseBankCardTextView extends TextView {
    private BaseFragment proxy;
    private BasicInfo basicInfo;

    public ChooseBankCardTextView(Context context) {
        super(context);
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }
}
