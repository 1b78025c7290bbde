/*
 * Hosts a LoginView that runs a WebView-based Taobao login, then asks TaobaoViewModel to record
 * the authorization on the server. onCreate builds the view model and its success observer, then
 * the loading dialog, then the login view. The login view's success callback triggers
 * authorizeTaobao. A true from successLiveData posts a PlaceholderHolder event and finishes the
 * screen, and login failures are shown through the view model's message channel.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.taobao;


import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bqs.crawler.cloud.sdk.view.LoginView;
import com.bqs.crawler.cloud.sdk.view.OnLoginViewListener;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.DisposableOwner;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.PlaceholderHolder;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
import unnamed.ToastUtils;
public class TaobaoActivity extends AppCompatActivity implements LayoutActivity, SystemBarActivity, ActivityMixin, DisposableOwner, TitledActivity, LoadingDialog.LoadingListener, OnLoginViewListener {

    private LoadingDialog loadingHelper;
    private TaobaoViewModel viewModel;
    private LoginView loginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs login_view to be in the content view once super.onCreate returns;
        // otherwise loginView is null and setLoginType throws.
        initView();
    }

    private void initView() {
        viewModel = ViewModelProviders.of(this).get(TaobaoViewModel.class);
        // Only a non-null true finishes the screen; false or null leaves the user on the login
        // page.
        viewModel.successLiveData.observe(this, b -> {
            if (b != null && b) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
        loadingHelper = new LoadingDialog(this);
        loginView = (LoginView) findViewById(R.id.login_view);
        loginView.setLoginType(LoginView.LoginType.WEBVIEW_LOGIN, 2);
        loginView.setOnLoginViewListener(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the login view when the screen goes away; loginView was set in onCreate, so it
        // is non-null here.
        loginView.destroy();
    }

    @Override public void onLoginSuccess(int taskId) {
        // taskId is not forwarded; the server call carries only the fixed value used in the view
        // model.
        viewModel.authorizeTaobao();
    }

    @Override public void onLoadUrlStart() {

    }
    @Override public void onLoadUrlProgress(int progress) {

    }
    @Override public void onLoginFailure(String taskId, String errCode, int taskType) {
        // Only errCode reaches the user; taskId and taskType are dropped.
        viewModel.showMessage(errCode);
    }
    @Override public void onLoadUrlFinish() {

    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_bqs_web;
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingHelper.show();
        } else {
            loadingHelper.dismiss();
        }
    }

    @Override
    public String thisTitle() {
        return "淘宝认证";
    }

    /**
     * Passes this activity together with the given context to ToastUtils.
     */
    public void toast(Context context, CharSequence message) {
        ToastUtils.show(this, context, message);
    }
}
