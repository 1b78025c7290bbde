/*
 * Screen for entering the user's WeChat and QQ contacts, bound to SocialInfoViewModel through data
 * binding. Once binding is ready, it creates the view model and registers itself as both the
 * loading listener and a lifecycle observer. On ON_CREATE it prefills the fields from the server
 * when the auth item's status shows they were submitted before. A true result from the view model
 * posts a PlaceholderHolder event and closes the screen.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.social;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import android.arch.lifecycle.Lifecycle;
import android.support.v7.app.AppCompatActivity;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.FragmentSocialInfoBinding;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.PlaceholderHolder;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class SocialInfoActivity extends AppCompatActivity implements LifecycleObserver,
        BindingActivity<FragmentSocialInfoBinding>,
        LayoutActivity,
        SystemBarActivity,
        ActivityMixin,
        TitledActivity,
        LoadingDialog.LoadingListener {

    private SocialInfoViewModel viewModel;
    private LoadingDialog loadingHelper;

    @Override
    public void onBoundDataBinding(FragmentSocialInfoBinding binding) {
        binding.setActivity(this);
        // The assignment inside the call keeps the view model in a field, which onLoadData and the
        // result observer read later.
        binding.setViewModel(viewModel = ViewModelProviders.of(this).get(SocialInfoViewModel.class));
        // The dialog is created before the view model gets this listener, because any request
        // calls setLoading on this activity straight away.
        loadingHelper = new LoadingDialog(this);
        viewModel.setLoadingCallback(this);
        // Registering here makes onLoadData run on ON_CREATE, and it relies on viewModel having
        // been set on the line above.
        this.getLifecycle().addObserver(this);
        // Only a non-null true, emitted after a successful save, posts the event and finishes;
        // false or null is ignored.
        viewModel.resultLiveData.observe(this, b -> {
            if (b != null && b) {
                EventBus.getDefault().post(new PlaceholderHolder());
                finish();
            }
        });
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingHelper.show();
        } else {
            loadingHelper.dismiss();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // For example, status 0 leaves the form blank for first entry, while a status of 1 or more
        // fetches the saved WeChat and QQ values.
        viewModel.status.set(AuthItem.ITEM_SOCIAL_INFO.status);
        if (viewModel.status.get() >= 1) {
            viewModel.loadSocialInfo();
        }
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_social_info;
    }

    @Override
    public String thisTitle() {
        return "社交信息";
    }
}
