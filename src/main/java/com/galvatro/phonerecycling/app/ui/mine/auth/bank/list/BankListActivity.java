/*
 * Shows the bank list in a non-refreshing RecyclerView whose adapter comes from BankListViewModel.
 * When the view model emits a selected bank, the activity returns that bank to its caller and
 * closes. The list is loaded from the ON_CREATE lifecycle callback.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank.list;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.content.ContextCompat;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.DeviceUtils;
import unnamed.DividerDecoration;
import unnamed.LayoutActivity;
import unnamed.RefreshPageBinding;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class BankListActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<RefreshPageBinding>,
        ActivityMixin, LayoutActivity, SystemBarActivity, TitledActivity {

    private BankListViewModel viewModel;

    @Override
    public void onBoundDataBinding(RefreshPageBinding binding) {
        getLifecycle().addObserver(this);
        viewModel = ViewModelProviders.of(this).get(BankListViewModel.class);
        // Pull-to-refresh is turned off because the list is loaded only once.
        binding.refreshLayout.refreshLayout.setEnableRefresh(false);
        RecyclerView recyclerView = binding.refreshLayout.recyclerView;
        // Separates rows with a gray6 line that is 1 dp high, converted to pixels and truncated to
        // an int.
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.gray6), (int) DeviceUtils.dpToPx(this, 1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(viewModel.adapter);
        // Returns the bank under the "bank" extra with RESULT_OK, which is the key and result code
        // AddBankCardActivity reads.
        viewModel.selectedBank.observe(this, bank -> {
            Intent intent = new Intent();
            intent.putExtra("bank", bank);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * loadBanks skips the request when banks are already loaded, so a new ON_CREATE on a retained
     * view model does not add the list twice.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.loadBanks();
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.layout_refresh_with_toolbar;
    }

    @Override
    public String thisTitle() {
        return "选择银行";
    }
}
