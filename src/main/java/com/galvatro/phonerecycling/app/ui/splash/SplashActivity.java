package com.galvatro.phonerecycling.app.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.xiangyou.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;

import unnamed.ActivityIntentBuilder;
import unnamed.ActivityMixin;
import unnamed.O000o000;
import unnamed.PartnerRepository;
import unnamed.auy;
import unnamed.bcu;
import unnamed.bcv;
import unnamed.gh;
import unnamed.gi;

public class SplashActivity extends AppCompatActivity implements ActivityMixin, bcu.O000000o {

    private SplashViewModel viewModel;
    /**
     * Built once when the activity is created, and the same array is checked and requested below.
     */
    private String[] permissions = gh.O000000o().O000000o(true, true, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = O000o000.O000000o(this).O000000o(SplashViewModel.class);
        viewModel.loadPartnerAndRoute();
        // Nothing happens until a target is posted. If the partner fetch fails, no target is
        // posted and the splash never moves on.
        viewModel.targetActivity.O000000o(this, target -> {
            checkPermissionsAndStart();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bcu.O000000o(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 255 must match the request code passed at the permission request below.
        if (requestCode == 255) {
            initAndNavigate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (bcu.O000000o(this, perms)) {
            new AppSettingsDialog.Builder(this).O000000o(R.style.AlertDialogStyle).build().O000000o();
        }
    }

    // 检查所需权限
    private void checkPermissionsAndStart() {
        if (bcu.O000000o(this, permissions)) {
            initAndNavigate();
        } else {
            // Request code 255 is what onPermissionsGranted checks before continuing.
            bcu.O000000o(new bcv.O000000o(this, 255, permissions).O000000o(R.style.AlertDialogStyle).O000000o());
        }
    }

    private void initAndNavigate() {
        // 设置分配的partner
        gi bqsParam = new gi();
        // This is the partner id SplashViewModel saved just before posting the target, so it is
        // already current here.
        bqsParam.O000000o(PartnerRepository.getInstance().getPartnerId());
        bqsParam.O00000o0(true);
        bqsParam.O000000o(true);
        bqsParam.O00000Oo(false);
        gh.O000000o().O000000o(this, bqsParam);

        // 延迟进入下一个 Activity
        navigateAfterDelay(viewModel.targetActivity.O000000o());
    }

    private void navigateAfterDelay(Class<? extends Activity> targetActivity) {
        // Waits 1000 ms, then opens the target and finishes, so the splash is not left on the back
        // stack.
        auy.O00000Oo().O000000o(1000, TimeUnit.MILLISECONDS).O000000o(() -> {
            // 进入 targetActivity
            navigateTo(targetActivity);
            // 关闭当前 Activity
            finish();
        }).O00000oo();
    }

    private void navigateTo(Class<? extends Activity> target) {
        // 若为 LoginActivity ，则隐藏返回按钮
        if (target.getSimpleName().equals(LoginActivity.class.getSimpleName())) {
            ActivityIntentBuilder.from(this)
                    .to(target)
                    .putBooleanExtra("hiddenBackButton", true)
                    .start();
        } else {
            ActivityIntentBuilder.startActivity(this, target);
        }
    }
}
