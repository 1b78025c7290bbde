/*
 * Shows the user's bound bank card and lets them unbind it. onBoundDataBinding connects the
 * binding to this activity and a BankCardViewModel, registers this activity as the view model's
 * loading listener, and starts watching unbindResult. On ON_CREATE, onLoadData asks the view model
 * for the card. unbindBank asks for confirmation before calling viewModel.unbind. A true
 * unbindResult posts an EventBus event and closes the screen.
 */
package com.galvatro.phonerecycling.app.ui.mine.bank;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.Button;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.BankCardBinding;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.PlaceholderHolder;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class BankCardActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<BankCardBinding>, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity, LoadingDialog.LoadingListener {

    private BankCardViewModel viewModel;
    private LoadingDialog loadingDialog;

    /**
     * viewModel and loadingDialog are assigned here and later used by onLoadData, setLoading and
     * unbindBank, so this method has to run before any of them. The listener is set before any
     * load starts because the view model calls setLoading(true) at the start of each request.
     */
    @Override
    public void onBoundDataBinding(BankCardBinding binding) {
        getLifecycle().addObserver(this);

        binding.setActivity(this);
        viewModel = ViewModelProviders.of(this).get(BankCardViewModel.class);
        binding.setViewModel(viewModel);

        loadingDialog = new LoadingDialog(this);
        viewModel.setLoadingListener(this);

        observeUnbindResult();
    }

    /**
     * The view model calls this with true when a request starts and with false from its doFinally.
     * The dialog is therefore dismissed on success, on error and on disposal alike.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens a confirmation dialog that cannot be cancelled. Only the positive button calls
     * viewModel.unbind. The outcome does not come back here; it arrives later through
     * unbindResult.
     */
    public void unbindBank() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认要解绑该银行卡么？")
                .setCancelable(false)
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    viewModel.unbind();
                    dialogInterface.dismiss();
                })
                .show();
        // Stops a touch outside the dialog from closing it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);

        // AlertDialog creates its buttons only when it is shown, so styling comes after show().
        // Each lookup is null-checked before the color and 12dp text size are applied.
        Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.loadBankInfo();
    }

    /**
     * A null or false value is ignored. On true, the placeholder event is posted on the default
     * EventBus before finish(), so subscribers elsewhere learn of the unbind even though this
     * screen closes.
     */
    private void observeUnbindResult() {
        viewModel.unbindResult.observe(this, unbind -> {
            if (unbind != null && unbind) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_bank_card;
    }

    @Override
    public String thisTitle() {
        return "银行卡";
    }
}
