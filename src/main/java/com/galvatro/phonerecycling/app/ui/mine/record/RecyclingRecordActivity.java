/*
 * Lists the user's recycling records in a pull-to-refresh page and opens the schedule screen for a
 * tapped record. onBoundDataBinding connects the binding to the view model's adapter, registers
 * this activity as its ListLoadCallback, and sets up the list and refresh listeners. ON_CREATE
 * then starts the first load and subscribes to EventBus; ON_DESTROY unsubscribes. The view model
 * reports back through the callback methods, which switch the progress view and the refresh and
 * load-more states. A RefundEvent from elsewhere triggers a refresh from page one.
 */
package com.galvatro.phonerecycling.app.ui.mine.record;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.DeviceUtils;
import unnamed.LayoutActivity;
import unnamed.ListLoadCallback;
import unnamed.RefreshPageBinding;
import unnamed.RefundEvent;
import unnamed.SpacingDecoration;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class RecyclingRecordActivity extends AppCompatActivity implements LifecycleObserver, ListLoadCallback, BindingActivity<RefreshPageBinding>, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity {

    private RefreshPageBinding binding;
    private RecyclingRecordViewModel viewModel;

    /**
     * binding is kept because the callback methods use it later. viewModel.setListener must run
     * before onLoadData, because each load's doFinally calls the listener without a null check.
     */
    @Override
    public void onBoundDataBinding(RefreshPageBinding binding) {
        getLifecycle().addObserver(this);

        this.binding = binding;

        viewModel = ViewModelProviders.of(this).get(RecyclingRecordViewModel.class);
        binding.setAdapter(viewModel.adapter);
        viewModel.setListener(this);

        setupRecyclerView(binding.refreshLayout.recyclerView);
        setupRefresh(binding.refreshLayout.refreshLayout);

        observeRecordSelection();
    }

    /**
     * Called at most once per view model, after the first load when records exist, to replace the
     * progress placeholder with the list.
     */
    @Override
    public void onFirstLoadFinish() {
        binding.refreshLayout.progress.showContent();
    }

    /**
     * Load-more is re-enabled after each page-one load, since an earlier load may have turned it
     * off at the last page. onLoadMoreFinish runs right afterwards and may turn it off again.
     */
    @Override
    public void onRefreshFinish() {
        binding.refreshLayout.refreshLayout.finishRefresh();
        binding.refreshLayout.refreshLayout.setEnableLoadmore(true);
    }

    /**
     * isLastPage is true when the loaded page equals the repository's cached maximum, and
     * load-more is then disabled. For example, with a maximum of 3, finishing page 3 disables it,
     * while finishing page 2 leaves it on.
     */
    @Override
    public void onLoadMoreFinish(boolean isLastPage) {
        binding.refreshLayout.refreshLayout.finishLoadmore();
        binding.refreshLayout.refreshLayout.setEnableLoadmore(!isLastPage);
    }

    /**
     * This is reached only from the first load. An empty list after a later refresh keeps the list
     * view instead of this placeholder.
     */
    @Override
    public void onLoadEmpty(String message) {
        binding.refreshLayout.progress.showEmpty(R.drawable.refund_empty, message, "");
    }

    /**
     * Receives events only between onRegisterBus and onUnregisterBus.
     */
    @Subscribe
    public void onRefundSuccess(RefundEvent event) {
        viewModel.refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onRegisterBus() {
        // The isRegistered check keeps a repeated ON_CREATE delivery from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onUnregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 8dp is converted to pixels for this device and truncated to int.
        recyclerView.addItemDecoration(new SpacingDecoration((int) DeviceUtils.dpToPx(this, 8)));
    }

    private void setupRefresh(SmartRefreshLayout smartRefresh) {
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
    }

    private void observeRecordSelection() {
        // Null values are skipped. Each non-null record set through selectRecord opens the
        // schedule screen, marked as not assessed.
        viewModel.selectedRecord.observe(this, record -> {
            if (record == null) {
                return;
            }
            ActivityIntentBuilder.from(RecyclingRecordActivity.this)
                    .to(RecyclingScheduleActivity.class)
                    .putBooleanExtra("isAssessed", false)
                    .putParcelableExtra("record", record)
                    .start();
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.layout_refresh_with_toolbar;
    }

    @Override
    public String thisTitle() {
        return "回收记录";
    }
}
