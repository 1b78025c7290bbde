package unnamed;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.phonerecycling.app.ui.mine.MineViewModel;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.help.HelpCenterActivity;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordActivity;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.phonerecycling.app.ui.mine.setting.SettingsActivity;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;
import com.galvatro.xiangyou.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.github.evnerio.net.BaseResponse;

/**
 * 我的: the phone or the login prompt, and the links to the user's own screens.
 */
public class MinePresenter extends BaseBindingFragment<MineBinding> implements LoadingDialog.LoadingListener {

    private MineViewModel viewModel;
    private LoadingDialog loadingDialog;

    @Override
    public int thisLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onBind(MineBinding binding) {
        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        loadingDialog = new LoadingDialog(this);
        viewModel.setLoadingCallback(this);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        viewModel.refreshLoginState();
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        viewModel.refreshLoginState();
    }

    @Subscribe
    public void onPasswordChanged(ChangePasswordSuccessEvent event) {
        viewModel.refreshLoginState();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) loadingDialog.show();
        else loadingDialog.dismiss();
    }

    public void onUserInfoClick() {
        navigateTo(LoginActivity.class);
    }

    public void onAuthClick() {
        openLoggedIn(AuthActivity.class);
    }

    public void onRecordsClick() {
        openLoggedIn(RecyclingRecordActivity.class);
    }

    /**
     * Opens the schedule of the order now in progress.
     */
    public void onScheduleClick() {
        if (!viewModel.loggedIn.get()) {
            navigateTo(LoginActivity.class);
            return;
        }
        AccountRepository.getInstance().getRecyclingRecord()
                .subscribe(new ResponseSubscriber<BaseResponse<RecyclingRecord>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<RecyclingRecord> response) {
                        if (!response.isOk() || response.data == null) {
                            viewModel.showMessage(response.msg);
                            return;
                        }
                        ActivityIntentBuilder.from(getContext())
                                .to(RecyclingScheduleActivity.class)
                                .putBooleanExtra("isAssessed", false)
                                .putParcelableExtra("record", response.data)
                                .start();
                    }
                });
    }

    /**
     * Logging out is confirmed in Settings.
     */
    public void onLogoutClick() {
        openLoggedIn(SettingsActivity.class);
    }

    public void onSettingsClick() {
        navigateTo(SettingsActivity.class);
    }

    public void onNameClick() {
        navigateTo(HelpCenterActivity.class);
    }

    private void openLoggedIn(Class<? extends Activity> target) {
        navigateTo(viewModel.loggedIn.get() ? target : LoginActivity.class);
    }
}
