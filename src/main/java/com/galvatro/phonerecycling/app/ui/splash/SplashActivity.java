/*
 * Launch screen that waits for SplashViewModel to pick the next activity and makes sure the
 * permissions from gh are granted. It then hands a configured gi carrying the partner id to gh and
 * opens the chosen activity after one second. Permission requests go through EasyPermissions with
 * request code 255. A plain denial asks again, while a permanent denial opens the app settings
 * dialog. The pending navigation is held in navigateDisposable and disposed in onDestroy.
 */
package com.galvatro.phonerecycling.app.ui.splash;


import android.arch.lifecycle.ViewModelProviders;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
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
import unnamed.PartnerRepository;
import unnamed.gh;
import unnamed.gi;

public class SplashActivity extends AppCompatActivity implements ActivityMixin, EasyPermissions.PermissionCallbacks {

    private SplashViewModel viewModel;
    private Disposable navigateDisposable;
    /**
     * The same array is checked before asking, requested, and checked again when a grant comes
     * back.
     */
    private String[] permissions = gh.O000000o().O000000o(true, true, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        viewModel.loadPartnerAndRoute();
        // The emitted class is ignored here; initAndNavigate reads targetActivity's current value
        // later.
        viewModel.targetActivity.observe(this, target -> {
            checkPermissionsAndStart();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions route the result to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Proceeds only for this screen's request code and only when every permission is held,
        // since a partial grant also lands here.
        if (requestCode == 255 && EasyPermissions.hasPermissions(this, permissions)) {
            initAndNavigate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.AlertDialogStyle).build().show();
        } else {
            // Without a permanent denial the request is shown again, so the screen keeps asking
            // until all permissions are granted.
            checkPermissionsAndStart();
        }
    }

    @Override
    protected void onDestroy() {
        if (navigateDisposable != null) {
            // Disposing cancels a navigation still in its one-second delay, so no activity is
            // started after this one is gone.
            navigateDisposable.dispose();
        }
        super.onDestroy();
    }

    // 检查所需权限
    private void checkPermissionsAndStart() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            initAndNavigate();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 255, permissions).setTheme(R.style.AlertDialogStyle).build());
        }
    }

    private void initAndNavigate() {
        // 设置分配的partner
        gi bqsParam = new gi();
        // SplashViewModel passed this id to setPartnerId before setting targetActivity, which is
        // what led here.
        bqsParam.O000000o(PartnerRepository.getInstance().getPartnerId());
        bqsParam.O00000o0(true);
        bqsParam.O000000o(true);
        bqsParam.O00000Oo(false);
        gh.O000000o().O000000o(this, bqsParam);

        // 延迟进入下一个 Activity
        navigateAfterDelay(viewModel.targetActivity.getValue());
    }

    private void navigateAfterDelay(Class<? extends Activity> targetActivity) {
        // An empty Observable completes at once; delay holds that completion for 1000 ms before
        // doOnComplete navigates and finishes.
        navigateDisposable = Observable.empty().delay(1000, TimeUnit.MILLISECONDS).doOnComplete(() -> {
            // 进入 targetActivity
            navigateTo(targetActivity);
            // 关闭当前 Activity
            finish();
        }).subscribe();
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
