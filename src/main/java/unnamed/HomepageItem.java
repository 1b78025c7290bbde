package unnamed;


import android.arch.lifecycle.ViewModelProviders;
import com.galvatro.phonerecycling.app.ui.homepage.HomepageViewModel;
import com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentActivity;
import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

public class HomepageItem extends BaseBindingFragment<FragmentHomepageBinding> implements LoadingDialog.LoadingListener {
    private HomepageViewModel viewModel;
    private LoadingDialog loadingController;

    @Override
    public int thisLayoutRes() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void onBind(FragmentHomepageBinding binding) {
        binding.setItem(this);

        // onBind runs in onCreateView, so viewModel and loadingController exist before loadData or
        // setLoading is called.
        viewModel = ViewModelProviders.of(this).get(HomepageViewModel.class);
        binding.setViewModel(viewModel);

        loadingController = new LoadingDialog(this);
        viewModel.setLoadingListener(this);

        observeViewModel();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) loadingController.show();
        else loadingController.dismiss();
    }

    @Override
    protected void loadData() {
        viewModel.loadHomepage();
    }

    private void observeViewModel() {
        // Observers use this fragment as owner. A true noRecycling or needInfo opens its screen,
        // while null or false does nothing.
        viewModel.noRecycling.observe(this, value -> {
            if (value != null && value) {
                navigateTo(AssessmentActivity.class);
            }
        });
        viewModel.needInfo.observe(this, value -> {
            if (value != null && value) {
                navigateTo(AuthActivity.class);
            }
        });
        viewModel.recyclingRecord.observe(this, record -> {
            if (record == null) return;
            // A non-null record opens the schedule screen with isAssessed set to false and the
            // record as a parcelable extra.
            ActivityIntentBuilder.from(getContext())
                    .to(RecyclingScheduleActivity.class)
                    .putBooleanExtra("isAssessed", false)
                    .putParcelableExtra("record", record)
                    .start();
        });
        viewModel.loginRequired.observe(this, value -> {
            if (value != null && !value) navigateTo(LoginActivity.class);
        });
        viewModel.hasNotice.observe(this, value -> {
            // The dialog receives this viewModel, so it binds the same home data. Nothing opens
            // for an empty notice, or when getContext() returns null.
            if (value != null && value && getContext() != null)
                new NoticeDialog(getContext(), viewModel).show();
        });
    }
}
