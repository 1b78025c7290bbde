/*
 * Hosts the password screen. Once data binding is ready, it connects the binding to this activity
 * and to a ChangePasswordViewModel, and it acts as that view model's loading listener, showing or
 * hiding a dialog. It also watches the view model's success event; when the event holds true, it
 * broadcasts a ChangePasswordSuccessEvent over EventBus and closes itself.
 */
package com.galvatro.phonerecycling.app.ui.login.password;


import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.support.v7.app.AppCompatActivity;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.ChangePasswordBinding;
import unnamed.ChangePasswordSuccessEvent;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.TitledActivity;
public class ChangePasswordActivity extends AppCompatActivity implements BindingActivity<ChangePasswordBinding>,
        LayoutActivity, ActivityMixin, TitledActivity, LoadingDialog.LoadingListener {
    private ChangePasswordViewModel viewModel;
    private LoadingDialog loadingHelper;

    @Override
    public void onBoundDataBinding(ChangePasswordBinding binding) {
        binding.setActivity(this);
        // ViewModelProviders returns the same instance across configuration changes, so typed
        // fields and a running countdown survive a rotation.
        viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        binding.setViewModel(viewModel);
        loadingHelper = new LoadingDialog(this);
        // The view model calls this listener at the start and end of every request, so it has to
        // be set before the user can trigger a send or reset.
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

    private void observeSuccess() {
        viewModel.successEvent.observe(this, b -> {
            // The null check guards the unboxing of the Boolean; only true leads to the broadcast
            // and finish.
            if (b != null && b) {
                EventBus.getDefault().post(new ChangePasswordSuccessEvent());
                this.finish();
            }
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    public String thisTitle() {
        return "忘记密码";
    }
}
