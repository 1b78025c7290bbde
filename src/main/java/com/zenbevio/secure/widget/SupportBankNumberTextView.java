package com.zenbevio.secure.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BaseFragment;

/** "N banks supported": a click opens the list of supported banks. */
public class SupportBankNumberTextView extends TextView implements View.OnClickListener {
    private BaseFragment proxy;

    public SupportBankNumberTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setProxy(BaseFragment proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        proxy.startActivity(intent);
    }
}
