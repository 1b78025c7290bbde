/*
 * Presents a login screen with two pages in a ViewPager, FormPresenter at position 0 and
 * LoginPresenter at position 1, sharing one LoginViewModel. Page swipes write switchResult, and
 * the switchResult observer moves the pager and sets passwordLogin, keeping page and mode in step.
 * A true loginResult closes the screen. So does a RegisterSuccessEvent received over EventBus;
 * EventBus registration is tied to lifecycle events through this activity acting as its own
 * LifecycleObserver. The toolbar menu opens registration.
 */
package com.galvatro.phonerecycling.app.ui.login;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.arch.lifecycle.Lifecycle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.galvatro.phonerecycling.app.ui.login.register.RegisterActivity;
import com.galvatro.phonerecycling.app.ui.protocol.ProtocolActivity;
import com.galvatro.xiangyou.app.R;

import java.util.ArrayList;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.BindingActivity;
import unnamed.FormPresenter;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.LoadingDialog.LoadingListener;
import unnamed.LoginBinding;
import unnamed.LoginPresenter;
import unnamed.PageItem;
import unnamed.RegisterSuccessEvent;
import unnamed.TabPagerAdapter;
import unnamed.TitledActivity;
import unnamed.ToolbarMenuActivity;
public class LoginActivity extends AppCompatActivity implements LifecycleObserver, BindingActivity<LoginBinding>, LayoutActivity, ActivityMixin, LoadingListener,
        TitledActivity, ToolbarMenuActivity {

    private LoginViewModel viewModel;
    private LoadingDialog loadingDialog;

    private ViewPager viewPager;

    @Override
    public void onBoundDataBinding(LoginBinding binding) {
        // A newly added observer is brought up to the current lifecycle state, so onRegisterBus
        // still receives ON_CREATE even though it is added during binding.
        getLifecycle().addObserver(this);
        binding.setActivity(this);
        // The view model must be obtained before setupPager, because both presenters are built
        // with it.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        loadingDialog = new LoadingDialog(this);
        viewModel.setLoadingCallback(this);

        viewPager = binding.viewPager;
        setupPager(viewPager);
        // SplashActivity asks for no back button when this is the first screen.
        if (getIntent().getBooleanExtra("hiddenBackButton", false)) {
            ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(null);
        }

        // This runs after viewPager is assigned, because the switchResult observer calls
        // setCurrentItem on it.
        observeViewModel();
    }

    @Override
    public void setLoading(boolean visible) {
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the protocol screen, passing type through unchanged as the "type" extra for
     * ProtocolActivity to read.
     */
    public void toViewProtocol(int type) {
        ActivityIntentBuilder.from(this).to(ProtocolActivity.class)
                .putIntExtra("type", type)
                .start();
    }

    /**
     * Registration completed elsewhere counts as logged in, so this login screen closes as well.
     */
    @Subscribe
    public void onRegisterSuccess(RegisterSuccessEvent event) {
        finish();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onRegisterBus() {
        // The isRegistered check prevents registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onUnregisterBus() {
        // Unregistering on destroy stops EventBus from keeping a reference to a finished activity
        // and delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setupPager(ViewPager viewPager) {
        // The order of the list fixes the position meanings: 0 is the form page and 1 is the login
        // page, which onPageSelected and the switchResult observer both rely on.
        ArrayList<PageItem> tabs = new ArrayList<>();
        tabs.add(new FormPresenter(this, viewModel));
        tabs.add(new LoginPresenter(this, viewModel));

        TabPagerAdapter adapter = new TabPagerAdapter(tabs);

        viewPager.setAdapter(adapter);
        // A swipe or a tab tap switches the login mode as switchResult does.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 1 maps to true and position 0 maps to false.
                viewModel.switchResult.setValue(position == 1);
            }
        });

        animateView(viewPager);
    }

    private void animateView(View target) {
        AnimationSet animationSet = new AnimationSet(true);
        // Slides the pager up from 30% of its own height below its place into position, over 600
        // ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(600);
        animationSet.addAnimation(animation);
        // Keeping the end state leaves the pager at its final place after the animation ends.
        animationSet.setFillAfter(true);
        animationSet.setFillBefore(false);
        animationSet.setStartOffset(0);
        animationSet.setRepeatCount(1);

        target.startAnimation(animationSet);
    }

    private void observeViewModel() {
        viewModel.loginResult.observe(this, result -> {
            // Only a true result closes the screen; false or null leaves the form open.
            if (result == null || !result) return;
            finish();
        });
        viewModel.switchResult.observe(this, s -> {
            if (s == null) return;
            // true selects page 1 and sets passwordLogin to false; false selects page 0 and sets
            // passwordLogin to true. This passwordLogin value decides which credential login()
            // checks.
            viewPager.setCurrentItem(s ? 1 : 0);
            viewModel.passwordLogin.set(!s);
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public String thisTitle() {
        return "登录";
    }

    @Override
    public int thisMenuRes() {
        return R.menu.accounts_login;
    }

    /**
     * The toolbar's one item opens registration; RegisterSuccessEvent then closes this screen too.
     */
    @Override
    public Toolbar.OnMenuItemClickListener thisMenuItemClickListener() {
        return item -> {
            ActivityIntentBuilder.startActivity(this, RegisterActivity.class);
            return true;
        };
    }
}
