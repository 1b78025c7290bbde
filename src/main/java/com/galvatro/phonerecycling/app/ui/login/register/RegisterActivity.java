package com.galvatro.phonerecycling.app.ui.login.register;

import android.support.v7.app.AppCompatActivity;

import com.galvatro.phonerecycling.app.ui.protocol.ProtocolActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.ActivityRegisterBinding;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.O0000o;
import unnamed.O000o000;
import unnamed.RegisterSuccessEvent;
import unnamed.bar;

/**
 * Registration screen. It opens protocol pages and finishes after posting RegisterSuccessEvent.
 */
public class RegisterActivity extends AppCompatActivity implements O0000o,
        BindingActivity<ActivityRegisterBinding>, LayoutActivity, ActivityMixin, LoadingDialog.LoadingListener {
    private RegisterViewModel viewModel;

    private LoadingDialog loadingHelper;

    @Override
    public void onBoundDataBinding(ActivityRegisterBinding binding) {
        getLifecycle().O000000o(this);
        binding.setActivity(this);
        viewModel = O000o000.O000000o(this).O000000o(RegisterViewModel.class);
        binding.setViewModel(viewModel);
        // Created before the listener is handed over, because setLoading dereferences it directly.
        loadingHelper = new LoadingDialog(this);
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
     * The int is forwarded unchanged under the key "type". ProtocolActivity must read the same
     * key.
     */
    public void toViewProtocol(int type) {
        ActivityIntentBuilder.from(this)
                .to(ProtocolActivity.class)
                .putIntExtra("type", type)
                .start();
    }

    private void observeSuccess() {
        viewModel.successEvent.observe(this, b -> {
            // A null or false value is ignored. The event is posted before finish so receivers see
            // it while this screen still exists.
            if (b != null && b) {
                bar.O000000o().O00000o(new RegisterSuccessEvent());
                this.finish();
            }
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_register;
    }

}
