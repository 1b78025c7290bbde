/*
 * Runs the recycling application and progress screen. It binds a RecyclingScheduleViewModel and
 * fills it from the launching intent, either as a fresh assessed quote or from an existing
 * RecyclingRecord. It then reacts to the view model's LiveData: it shows the confirm or extension
 * dialog, starts a SecurePayer payment from the order detail, and on success posts a RefundEvent
 * and closes. The two dialog fields are shared between the observers, so the success handler can
 * dismiss whichever one is open.
 */
package com.galvatro.phonerecycling.app.ui.mine.schedule;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvatro.xiangyou.app.R;
import com.galvatro.phonerecycling.app.data.bean.ExtensionInfo;
import com.galvatro.phonerecycling.app.data.bean.PayResult;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.protocol.ProtocolActivity;

import unnamed.DeviceUtils;
import unnamed.ConfirmDialog;
import unnamed.BindingActivity;
import unnamed.ExtensionDialog;
import unnamed.JsonHelper;
import unnamed.LayoutActivity;
import unnamed.WheelPickerDialog;
import unnamed.LoadingDialog;
import unnamed.ActivityIntentBuilder;
import unnamed.SecurePayer;
import unnamed.ScheduleBindingImpl;
import unnamed.RefundEvent;
import unnamed.SpacingDecoration;
import unnamed.TitledActivity;
import unnamed.ActivityMixin;
public class RecyclingScheduleActivity extends AppCompatActivity implements LifecycleObserver,
        BindingActivity<ScheduleBindingImpl>, LayoutActivity, TitledActivity, ActivityMixin,
        LoadingDialog.LoadingListener {

    /**
     * Shown and hidden by the view model through setLoading, once it is registered as the
     * listener.
     */
    private LoadingDialog loadingHelper;
    private RecyclingScheduleViewModel viewModel;
    /**
     * Kept in fields so the verifySuccess observer can dismiss the dialog that is open.
     */
    private ConfirmDialog confirmDialog;
    private ExtensionDialog extensionDialog;


    @Override
    public int thisLayoutRes() {
        return com.galvatro.xiangyou.app.R.layout.activity_recycling_schedule;
    }

    @Override
    public String thisTitle() {
        return "回收申请";
    }

    @Override
    public void onBoundDataBinding(ScheduleBindingImpl binding) {
        // Registers this activity so that onLoadData is called on the ON_CREATE event.
        getLifecycle().addObserver(this);

        binding.setActivity(this);
        this.viewModel = ViewModelProviders.of(this).get(RecyclingScheduleViewModel.class);
        binding.setViewModel(viewModel);
        loadingHelper = new LoadingDialog(this);
        // From here on, the view model drives the loading dialog through setLoading.
        viewModel.setLoadingListener(this);

        setupRecyclerView(binding.recyclerView);
        observeViewModel();
        observeExtensions();
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingHelper.show();
        } else {
            loadingHelper.dismiss();
        }
    }

    /**
     * The int reaches ProtocolActivity as the "type" extra.
     */
    public void toViewProtocol(int type) {
        ActivityIntentBuilder.from(this)
                .to(ProtocolActivity.class)
                .putIntExtra("type", type)
                .start();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        Intent intent = getIntent();
        // A missing extra counts as true, so the screen opens as a fresh application with the
        // passed price and duration.
        boolean isAssessed = intent.getBooleanExtra("isAssessed", true);
        viewModel.showAgreement.set(isAssessed);

        if (isAssessed) {
            viewModel.amount.set(intent.getStringExtra("price"));
            viewModel.duration.set(intent.getStringExtra("duration"));

        } else {
            // When isAssessed is false, callers must supply a "record" parcelable; otherwise
            // reading record.id throws.
            RecyclingRecord record = intent.getParcelableExtra("record");
            // Setting orderId fires its observer, which retitles the screen and loads the schedule
            // for this id.
            viewModel.orderId.setValue(record.id);
            viewModel.phoneModel.set(record.phoneModel);
            viewModel.phoneMemory.set(record.phoneMemory);
            viewModel.phoneOs.set(record.phoneOs);
            viewModel.duration.set(record.duration);
            viewModel.amount.set(record.amount);
            // Only statuses 1 and 2 show the actions; for example, 0 and 3 hide them.
            viewModel.showActions.set(record.status >= 1 && record.status < 3);
            // The agreement was accepted with the application; the actions need it.
            viewModel.agreed.set(true);
        }
    }

    private void observeViewModel() {
        viewModel.refundInfoLoaded.observe(this, show -> {
            // The null check guards the unboxing of a Boolean that has not been set.
            if (show != null && show) {
                confirmDialog = new ConfirmDialog(this, viewModel);
                confirmDialog.show();
            }
        });
        viewModel.verifySuccess.observe(this, finished -> {
            // A refused code is reported too, and keeps the screen open.
            if (!Boolean.TRUE.equals(finished)) return;
            // At most one dialog is dismissed, and the confirm dialog is checked first.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            } else if (extensionDialog != null && extensionDialog.isShowing()) {
                extensionDialog.dismiss();
            }
            // Posted before finish so that subscribers learn of the completed refund.
            EventBus.getDefault().post(new RefundEvent());
            finish();
        });
        viewModel.orderId.observe(this, id -> {
            if (id != null) {
                ((TextView)findViewById(R.id.title)).setText("进度查询");
                viewModel.loadRecyclingSchedule(id);
            }
        });
        // Non-empty order detail JSON is handed straight to the payment flow.
        viewModel.orderDetail.observe(this, json-> {
            if(!TextUtils.isEmpty(json)) {
                // The callback acts only when SecurePayer reports ok. The message is shown for any
                // parsed result, but only an ok result fires verifySuccess.
                new SecurePayer().startPay(json, (resultStatus, ok, extra) -> {
                    if(ok) {
                        // Both this result and the message come from the extra string that
                        // SecurePayer returns.
                        PayResult result = JsonHelper.GSON.fromJson(extra, PayResult.class);
                        if(result.isOk()) {
                            viewModel.verifySuccess.setValue(true);
                        }
                        viewModel.showMessage(result.msg);
                    }
                }, 1, this);
            }
        });
    }

    private void observeExtensions() {
        viewModel.extensionInfos.observe(this, items -> {
            // A null or empty list does nothing.
            if (items == null || items.isEmpty()) return;

            // With several options the user picks one from a wheel; with exactly one it is applied
            // directly.
            if (items.size() > 1) {
                WheelPickerDialog picker = new WheelPickerDialog<>(this, items);
                picker.setOnSelectListener(item -> {
                    ExtensionInfo info = (ExtensionInfo) item;
                    // The chosen option fills the fields that ExtensionDialog displays.
                    viewModel.bankDuration.set(info.day);
                    viewModel.rate.set(info.rate);
                    viewModel.bankAmount.set(info.amount);
                    //延期费用
                    viewModel.overdueAmount.set(info.overdueAmount);
                    // The total is the overdue fee plus the amount, formatted to two decimal
                    // digits; "12.5" and "100" give 112.5. A non-numeric string throws
                    // NumberFormatException.
                    viewModel.total.set(DeviceUtils.formatDecimalDigits(Double.parseDouble(info.overdueAmount) + Double.parseDouble(info.amount),2));

                    // Each selection opens a new dialog and replaces the field, so verifySuccess
                    // dismisses the latest one.
                    extensionDialog = new ExtensionDialog(this, viewModel);
                    extensionDialog.show();
                });
                picker.show();
            } else {
                ExtensionInfo info = items.get(0);
                viewModel.bankDuration.set(info.day);
                viewModel.rate.set(info.rate);
                viewModel.bankAmount.set(info.amount);
                //延期费用
                viewModel.overdueAmount.set(info.overdueAmount);
                // Same total as in the picker branch: the overdue fee plus the amount.
                viewModel.total.set(DeviceUtils.formatDecimalDigits(Double.parseDouble(info.overdueAmount) + Double.parseDouble(info.amount),2));
                extensionDialog = new ExtensionDialog(this, viewModel);
                extensionDialog.show();
            }
        });
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 14 dp spacing is converted to pixels and truncated to an int.
        recyclerView.addItemDecoration(new SpacingDecoration((int) DeviceUtils.dpToPx(this, 14.0F)));
    }
}
