/*
 * Settings screen whose public actions are reached through the data binding: opening the about
 * page, going to the password screen or to login, and logging out. Logging out asks for
 * confirmation first. On confirm it wipes Paper's default book while keeping the guided flag and
 * partner id, posts a LogoutEvent on the default EventBus and closes the screen.
 */
package com.galvatro.phonerecycling.app.ui.mine.setting;


import android.support.v4.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.Button;

import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.phonerecycling.app.ui.login.password.ChangePasswordActivity;
import com.galvatro.phonerecycling.app.ui.protocol.ProtocolActivity;
import com.galvatro.xiangyou.app.R;

import io.paperdb.Paper;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.ActivitySettingsBinding;
import unnamed.AccountRepository;
import unnamed.BindingActivity;
import unnamed.LayoutActivity;
import unnamed.LogoutEvent;
import unnamed.PartnerRepository;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
/**
 * 设置
 */
public class SettingsActivity extends AppCompatActivity implements BindingActivity<ActivitySettingsBinding>, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity {

    @Override
    public void onBoundDataBinding(ActivitySettingsBinding binding) {
        // Passing this activity into the binding gives the layout access to its public methods.
        binding.setActivity(this);
    }

    public void toViewAboutUs() {
        // ProtocolActivity reads this as its "type" extra, whose default is 1, and passes it to
        // ProtocolViewModel.loadProtocol to choose which URL to fetch.
        ActivityIntentBuilder.from(this)
                .to(ProtocolActivity.class).putIntExtra("type", 23)
                .start();
    }

    public void toChangePassword() {
        // Logged-out users go to LoginActivity instead of ChangePasswordActivity.
        Class<? extends Activity> to = isLoggedIn() ? ChangePasswordActivity.class : LoginActivity.class;
        ActivityIntentBuilder.startActivity(this, to);
    }

    public void logOut() {
        // Neither the back key nor an outside touch dismisses this dialog, so only the two buttons
        // close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认要退出登录么？")
                .setCancelable(false)
                .setNegativeButton("取消", (d, i) -> d.dismiss())
                .setPositiveButton("确定", (d, i) -> {
                    d.dismiss();
                    clearLocalData();
                    EventBus.getDefault().post(new LogoutEvent());
                    finish();
                }).show();

        dialog.setCanceledOnTouchOutside(false);

        // getButton only returns buttons once the dialog has been shown, which show() in the chain
        // above has done; the null checks cover a missing button.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft));
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    /**
     * Delegates to the AccountRepository singleton; toChangePassword uses it to pick the target
     * screen.
     */
    public boolean isLoggedIn() {
        return AccountRepository.getInstance().isLoggedIn();
    }

    // 清空本地数据，但保留引导状态和 partner
    private void clearLocalData() {
        PartnerRepository repository = PartnerRepository.getInstance();

        String partnerId = repository.getPartnerId();
        boolean hasGuided = repository.isGuided();

        // Everything in Paper's default book is deleted here. The guided flag and partner id were
        // read beforehand and are set back afterwards, so they come through the logout.
        Paper.book().destroy();

        repository.setHasGuided(hasGuided);
        repository.setPartnerId(partnerId);
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_settings;
    }

    @Override
    public String thisTitle() {
        return "设置";
    }
}
