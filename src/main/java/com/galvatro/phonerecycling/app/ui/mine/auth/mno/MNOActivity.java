/*
 * Runs the MNO verification screen: it registers itself with the view model as the login, SMS and
 * auth listener and as the loading callback, then reacts to each SDK callback. Each callback first
 * hides the loading dialog. It then either switches the form into SMS-code entry and starts the
 * resend countdown, or toasts the SDK's error text. A login or auth success leads to
 * `submitAuthInfo`, and when `loginResult` later emits true an event is posted on the default
 * EventBus and the activity finishes. The SDK callbacks use `viewModel` and `loader`, so they
 * depend on `onBoundDataBinding` having already run.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.mno;


import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.bqs.crawler.cloud.sdk.mno.OnMnoAuthListener;
import com.bqs.crawler.cloud.sdk.mno.OnMnoLoginListener;
import com.bqs.crawler.cloud.sdk.mno.OnMnoSendSmsListener;
import com.galvatro.phonerecycling.app.ui.mine.auth.mno.forget.ForgetMNOPasswordActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.BindingActivity;
import unnamed.DisposableOwner;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.MnoAuthBinding;
import unnamed.PlaceholderHolder;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
import unnamed.ToastUtils;
public class MNOActivity extends AppCompatActivity implements
        BindingActivity<MnoAuthBinding>,
        LayoutActivity,
        SystemBarActivity,
        DisposableOwner,
        TitledActivity,
        LoadingDialog.LoadingListener,
        OnMnoAuthListener,
        OnMnoLoginListener,
        OnMnoSendSmsListener {

    /**
     * Assigned only in onBoundDataBinding; every callback below dereferences it.
     */
    private MNOViewModel viewModel;
    private LoadingDialog loader;

    @Override
    public void onBoundDataBinding(MnoAuthBinding binding) {
        binding.setActivity(this);
        // The provider is scoped to this activity, so the same view model can outlive a recreated
        // activity; the setters below rebind its listeners to the current instance each time.
        viewModel = ViewModelProviders.of(this).get(MNOViewModel.class);
        binding.setViewModel(viewModel);
        viewModel.setLoginListener(this);
        viewModel.setSmsListener(this);
        viewModel.setAuthListener(this);
        loader = new LoadingDialog(this);
        viewModel.setLoadingCallback(this);
        // Only a non-null true proceeds; the null check avoids unboxing a null Boolean, and false
        // is ignored.
        viewModel.loginResult.observe(this, success -> {
            if (success != null && success) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });

    }

    public void toForgetPassword() {
        ActivityIntentBuilder.startActivity(this, ForgetMNOPasswordActivity.class);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loader.show();
        } else {
            loader.dismiss();
        }
    }

    @Override
    public void onInputAuthSmsCode() {
        // Moves the form into auth mode and clears any earlier code. cancelCountDown also runs
        // onFinish, which resets the resend label before the new 60-second countdown starts.
        setLoading(false);
        viewModel.authMode.set(true);
        viewModel.smsRequired.set(true);
        viewModel.smsCode.set("");
        viewModel.cancelCountDown();
        toast(this, "请输入短信验证码");
        viewModel.startCountDown();
    }

    @Override
    public void onInputLoginSmsCode() {
        setLoading(false);
        viewModel.smsRequired.set(true);
        toast(this, "请输入短信验证码");
        viewModel.startCountDown();
    }

    @Override
    public void onLoginSuccess() {
        setLoading(false);
        viewModel.submitAuthInfo();
    }

    @Override
    public void onLoginFailure(String s, String s1) {
        setLoading(false);
        toast(this, s1);
    }

    @Override
    public void onSendSmsSuccess() {
        setLoading(false);
        toast(this, "验证码已发送");
        viewModel.startCountDown();
    }

    @Override
    public void onSendSmsFailure(String s, String s1) {
        setLoading(false);
        toast(this, s1);
    }

    @Override
    public void onAuthSuccess() {
        setLoading(false);
        viewModel.submitAuthInfo();
    }

    @Override
    public void onAuthFailure(String s, String s1) {
        setLoading(false);
        toast(this, s1);
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_mno;
    }

    @Override
    public String thisTitle() {
        return "手机运营商认证";
    }

    /**
     * ToastUtils receives both this activity and the given context.
     */
    public void toast(Context context, CharSequence text) {
        ToastUtils.show(this, context, text);
    }
}
