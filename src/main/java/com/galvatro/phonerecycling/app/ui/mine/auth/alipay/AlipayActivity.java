/*
 * Hosts the crawler SDK's web login view. A successful login asks AlipayViewModel to send its
 * request, and when that request reports success the activity posts a PlaceholderHolder event on
 * the default EventBus and finishes. Login failures are shown through the view model, and
 * setLoading shows or dismisses a loading dialog.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.alipay;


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
public class AlipayActivity extends AppCompatActivity implements ActivityMixin, DisposableOwner, TitledActivity, LoadingDialog.LoadingListener, OnLoginViewListener, LayoutActivity, SystemBarActivity {

    private LoginView loginView;
    private LoadingDialog loadingController;
    private AlipayViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        viewModel = ViewModelProviders.of(this)
                .get(AlipayViewModel.class);

        // Only a true value acts; null or false leave the screen open.
        viewModel.bindResultEvent.observe(this, success -> {
            if (success != null && success) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });

        loadingController = new LoadingDialog(this);
        loginView = findViewById(R.id.login_view);
        loginView.setLoginType(LoginView.LoginType.WEBVIEW_LOGIN, 4);
        loginView.setOnLoginViewListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK login view together with the activity.
        loginView.destroy();
    }

    @Override
    public void onLoginSuccess(int li) {
        // The integer argument is not used; any successful login triggers the request.
        viewModel.bindAlipay();
    }

    @Override
    public void onLoginFailure(String i, String s, int i1) {
        // Only the second string is shown to the user, and the other arguments are ignored.
        viewModel.showMessage(s);
    }

    @Override
    public void setLoading(boolean loading) {
        // Maps the loading flag directly onto showing or dismissing the dialog.
        if (loading) {

            loadingController.show();
        } else {

            loadingController.dismiss();
        }
    }
    @Override
    public int thisLayoutRes() {
        return R.layout.activity_bqs_web;
    }

    @Override
    public String thisTitle() {
        return "登录-支付宝";
    }

    public void toast(Context context, CharSequence charSequence) {
        ToastUtils.show(this, context, charSequence);
    }

    /**
     * The page-load callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onLoadUrlStart() {

    }

    @Override
    public void onLoadUrlProgress(int i) {

    }

    @Override
    public void onLoadUrlFinish() {

    }
}
