package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/** "Help" under the form: shows why the marked fields were refused, and the service phone. */
public class HelpTextView extends TextView implements View.OnClickListener {
    private BaseFragment proxy;
    private BasicInfo basicInfo;
    private BaseDialog dialog;

    public HelpTextView(Context context) {
        super(context);
        setText("?");
        setVisibility(View.GONE);
        setOnClickListener(this);
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBaseDialog(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog == null) {
            String phone = basicInfo == null ? "" : basicInfo.service_phone;
            dialog = new BaseDialog(getContext()).message("带?的信息与银行登记的不一致，请核对后重新输入。客服电话：" + phone);
        }
        CommonUtil.showDialog(dialog);
    }
}
