/*
 * Lets the user add a bank card by picking a bank and entering a card number, then closes the
 * screen once the view model reports that binding succeeded. The bank is chosen on
 * BankListActivity, started for a result, and its reply fills the view model's bank code and name.
 * The activity also acts as the view model's loading listener and shows or hides a LoadingDialog.
 * When ON_CREATE reaches it as a lifecycle observer, it asks the view model to load the user's
 * real name.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.AddBankCardBinding;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.PlaceholderHolder;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
/**
 * description: 添加银行卡 activity
 */
public class AddBankCardActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<AddBankCardBinding>,
        ActivityMixin, LayoutActivity, SystemBarActivity, TitledActivity, LoadingDialog.LoadingListener {


    private LoadingDialog loader;
    private AddBankViewModel viewModel;

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            loader.show();
        else
            loader.dismiss();
    }

    @Override
    public void onBoundDataBinding(final AddBankCardBinding binding) {
        // onLoadData uses viewModel and, through it, the loader, so both must be assigned before
        // ON_CREATE reaches this observer.
        getLifecycle().addObserver(this);
        binding.setActivity(this);
        viewModel = ViewModelProviders.of(this).get(AddBankViewModel.class);
        binding.setViewModel(viewModel);
        // The loader is created before the view model gets this activity as its listener, so any
        // setLoading call from the view model finds a dialog.
        loader = new LoadingDialog(this);
        viewModel.setLoadingListener(this);
        viewModel.bindSuccess.observe(this, (Boolean success) -> {
            // A null value does not close the screen; only true does. Before finishing, a
            // PlaceholderHolder is posted on the default EventBus.
            if (success != null && success) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
    }

    public void toSelectBank() {
        ActivityIntentBuilder.startActivityForResult(this, BankListActivity.class);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.loadRealName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is used. The Bank comes from the "bank" extra that
        // BankListActivity sets, and its code and name go into the fields that bindCard checks.
        if (resultCode == RESULT_OK && data != null) {
            Bank bank = data.getParcelableExtra("bank");
            viewModel.bankCode.set(bank.bankCode);
            viewModel.bankName.set(bank.bankName);
        }
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public String thisTitle() {
        return "添加银行卡";
    }
}
