/*
 * Sets up the login view for web view login and listens for its results. Only the success and
 * failure callbacks act; the page load callbacks are empty. On success the activity hands off to
 * JDViewModel.submitJdAuth. On failure it shows the SDK's message. Closing is driven by the view
 * model's finishEvent.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.jd;


import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bqs.crawler.cloud.sdk.view.LoginView;
import com.bqs.crawler.cloud.sdk.view.OnLoginViewListener;
import com.galvatro.xiangyou.app.R;

import unnamed.DisposableOwner;
import unnamed.PlaceholderHolder;
import unnamed.LayoutActivity;
import unnamed.ActivityMixin;
import unnamed.LoadingDialog;
import unnamed.TitledActivity;
import unnamed.ToastUtils;
import unnamed.SystemBarActivity;
/**
 * Hosts the login view for JD authorization. A successful login is reported to the server, and a
 * successful reply posts PlaceholderHolder and closes the screen.
 */
public class JDActivity extends AppCompatActivity
        implements LayoutActivity, SystemBarActivity, ActivityMixin, DisposableOwner,
        TitledActivity, LoadingDialog.LoadingListener, OnLoginViewListener {

    private JDViewModel viewModel;
    private LoginView loginView;
    private LoadingDialog progressHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // 绑定ViewModel
        viewModel = ViewModelProviders.of(this).get(JDViewModel.class);
        //监听
        viewModel.finishEvent.observe(this, b -> {
            if (b != null && b) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
        progressHelper = new LoadingDialog(this);
        // findViewById finds login_view only if the layout is already inflated when initView runs.
        loginView = findViewById(R.id.login_view);
        // 设置登录授权方式
        loginView.setLoginType(LoginView.LoginType.WEBVIEW_LOGIN, 1);
        loginView.setOnLoginViewListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK view is released when the activity goes away; loginView is non-null here as long
        // as initView found it.
        loginView.destroy();
    }

    @Override
    public void setLoading(boolean beShown) {
        if (beShown) {
            progressHelper.show();
        } else {
            progressHelper.dismiss();
        }
    }

    public void toast(Context context, CharSequence text) {
        // Passes both this activity and the given context on to ToastUtils.
        ToastUtils.show(this, context, text);
    }


    @Override
    public void onLoginSuccess(int loginType) {
        //登录成功，提交到服务器更改认证状态
        viewModel.submitJdAuth();
    }

    @Override
    public void onLoginFailure(String dataType, String message, int loginType) {
        // A failed login leaves the screen open, so the user can retry in the same login view.
        viewModel.showMessage(message);
    }

    @Override
    public void onLoadUrlFinish() {

    }

    @Override
    public void onLoadUrlStart() {

    }

    @Override
    public void onLoadUrlProgress(int progress) {

    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_bqs_web;
    }

    @Override
    public String thisTitle() {
        return "京东认证";
    }
}
