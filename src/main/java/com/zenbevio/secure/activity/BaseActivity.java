package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.bankcard.BaseFragment;
import com.zenbevio.secure.bankcard.PayCheckFragment;
import com.zenbevio.secure.bankcard.PayResultFragment;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.CancelPayClickListener;
import unnamed.NextClickListener;

/**
 * The SDK's one activity: hosts the page named by the "activity_proxy" extra (none: the routing
 * page) under a title bar, and carries the payment's key ("CallingPid") to every page it opens.
 */
public class BaseActivity extends Activity {
    private static final List<BaseActivity> live = new ArrayList<>();
    public int payInfoKey;
    private BaseFragment page;
    private BaseDialog dialog;
    private TextView titleText;

    public static BaseDialog getDialog(BaseActivity activity) {
        return activity.dialog;
    }

    public static void finishAll() {
        for (BaseActivity activity : new ArrayList<>(live)) {
            activity.finish();
        }
    }

    private BaseFragment createPage(String name) {
        if (name == null) {
            return new PayCheckFragment();
        }
        switch (name) {
            case "PayMain":
                return new BankCardPayPage();
            case "PayFailure":
                return new PayResultFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payInfoKey = getIntent().getIntExtra("CallingPid", 0);
        page = createPage(getIntent().getStringExtra("activity_proxy"));
        if (page == null || PayInfoLoader.getPayInfo(payInfoKey) == null) {
            finish();
            return;
        }
        live.add(this);
        page.activity = this;
        page.onCreate(savedInstanceState);
    }

    /** Each page's view goes under the title bar: back, title, close. */
    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(CommonUtil.getColor(this, "ll_bg_activity"));
        LinearLayout header = new LinearLayout(this);
        header.setId(ResourceIds.IdRes.headerView);
        header.setBackgroundColor(CommonUtil.getColor(this, "ll_stand_blue_color"));
        Button back = new Button(this);
        back.setId(ResourceIds.IdRes.titleLeftButton);
        back.setText(ResourceIds.StringRes.backText);
        back.setOnClickListener(new BackClickListener(this));
        titleText = new TextView(this);
        titleText.setTextColor(Color.WHITE);
        titleText.setText(CommonUtil.getResString(this, "ll_title"));
        Button close = new Button(this);
        close.setId(ResourceIds.IdRes.titleRightView);
        close.setText(ResourceIds.StringRes.closeText);
        close.setOnClickListener(new NextClickListener(this));
        header.addView(back);
        header.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(close);
        root.addView(header);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (!intent.hasExtra("CallingPid")) {
            intent.putExtra("CallingPid", payInfoKey);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (page != null) {
            page.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (page != null) {
            page.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (page != null) {
            page.onStop();
        }
    }

    @Override
    public void finish() {
        live.remove(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        live.remove(this);
        CommonUtil.dismissDialog(dialog);
        if (page != null) {
            page.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        page.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (page.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        page.onBackPressed();
    }

    /** Back leaves a page for the one below it; on the last page it asks whether to give up the payment. */
    public void onBackClick() {
        if (live.size() > 1) {
            finish();
            return;
        }
        onNextClick();
    }

    /** Close: asks whether to give up the payment. */
    public void onNextClick() {
        CommonUtil.dismissDialog(dialog);
        dialog = MessageDialog.show(this, ResourceIds.StringRes.cancelPayMessage, new CancelClickListener(this),
                ResourceIds.StringRes.continuePayText,
                new CancelPayClickListener(this, PayInfoLoader.getPayInfo(payInfoKey)),
                ResourceIds.StringRes.cancelText);
    }

    public void returnResult(PayResult result) {
        PayInfoLoader.getPayInfo(payInfoKey).setPayResult(result);
    }
}
