/*
 * Hosts the registration screen with the same wiring as the password screen. After binding, it
 * connects itself and a RegisterViewModel, serves as that view model's loading listener, and
 * watches its success event. On a true event, it posts RegisterSuccessEvent on EventBus and
 * finishes. It can also open ProtocolActivity with a caller-chosen integer type.
 */
package com.galvatro.phonerecycling.app.ui.login.register;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.support.v7.app.AppCompatActivity;

import com.galvatro.phonerecycling.app.ui.protocol.ProtocolActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.ActivityRegisterBinding;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.RegisterSuccessEvent;
public class RegisterActivity extends AppCompatActivity implements LifecycleObserver,
        BindingActivity<ActivityRegisterBinding>, LayoutActivity, ActivityMixin, LoadingDialog.LoadingListener {
    private RegisterViewModel viewModel;

    private LoadingDialog loadingHelper;

    @Override
    public void onBoundDataBinding(ActivityRegisterBinding binding) {
        getLifecycle().addObserver(this);
        binding.setActivity(this);
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        binding.setViewModel(viewModel);
        loadingHelper = new LoadingDialog(this);
        // Must be set before either request runs, because the view model calls the listener at the
        // start and end of every request.
        viewModel.setLoadingListener(this);
        observeSuccess();
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            loadingHelper.show();
        else
            loadingHelper.dismiss();
    }

    /**
     * The given type is forwarded unchanged under the int extra key "type".
     */
    public void toViewProtocol(int type) {
        ActivityIntentBuilder.from(this)
                .to(ProtocolActivity.class)
                .putIntExtra("type", type)
                .start();
    }

    private void observeSuccess() {
        viewModel.successEvent.observe(this, b -> {
            // A null value is skipped before unboxing, and false does nothing.
            if (b != null && b) {
                EventBus.getDefault().post(new RegisterSuccessEvent());
                this.finish();
            }
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_register;
    }

}
