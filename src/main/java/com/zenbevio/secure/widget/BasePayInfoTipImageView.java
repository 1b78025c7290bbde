package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.BaseDialog;

import unnamed.TipMessageClickListener;

/** A help icon beside a field: a click shows its tip. */
public class BasePayInfoTipImageView extends ImageView {
    public BaseDialog mMessage;
    protected BaseFragment proxy;
    protected BasicInfo basicInfo;

    public BasePayInfoTipImageView(Context context, String tip) {
        super(context);
        setImageDrawable(CommonUtil.getDrawable(context, "ll_help_hint"));
        setVisibility(View.GONE);
        mMessage = new BaseDialog(context).message(tip);
        setOnClickListener(new TipMessageClickListener(this));
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBaseDialog(BaseDialog dialog) {
        if (dialog != null) {
            mMessage = dialog;
        }
    }
}
