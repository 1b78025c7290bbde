/*
 * Hosts two root fragments that a radio group switches between, and drives an in-app update flow.
 * On create it asks the view model for an update check and observes the result. A newer version
 * opens a dialog that stores the install URL, warns when not on Wi-Fi, and downloads only once
 * write-external-storage permission is held. Permission results go through EasyPermissions to
 * onPermissionsGranted, which resumes the download for request code 255 using the stored
 * updateUrl.
 */
package com.galvatro.phonerecycling.app.ui.main;


import android.arch.lifecycle.ViewModelProviders;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pgyersdk.update.UpdateManagerListener;
import com.galvatro.phonerecycling.app.data.bean.FirUpdateInfo;
import com.galvatro.xiangyou.app.R;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import pub.devrel.easypermissions.AppSettingsDialog;

import unnamed.HomepageItem;
import unnamed.MinePresenter;
import unnamed.LayoutActivity;
import unnamed.SystemBarActivity;
import unnamed.ActivityMixin;
import unnamed.StatusBarUtils;
import unnamed.DeviceUtils;
import unnamed.BaseFragment;
public class MainActivity extends SupportActivity implements
        LayoutActivity, SystemBarActivity, ActivityMixin,
        EasyPermissions.PermissionCallbacks {

    /**
     * Keys are the nav radio button ids, so the checked-change listener can look up the fragment
     * to show directly by checkedId.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<>(2);
    private MainViewModel viewModel;

    /**
     * Set when the user confirms the update dialog. startDownload reads it, and so does
     * onPermissionsGranted after a later grant, so it must be stored before either runs.
     */
    private String updateUrl;
    /**
     * Starts at 0, so the first back press always shows the toast, because the elapsed time is far
     * above 2000 ms.
     */
    private long lastBackPressTime;

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this)
                .get(MainViewModel.class);
        observeUpdate();

        initFragments();
        initRadioGroup();
    }

    @Override
    public void onBackPressedSupport() {
        // A second press within two seconds exits
        long now = System.currentTimeMillis();
        // Example: presses at 10,000 and 11,500 ms are 1,500 apart, so the second one exits. A
        // press at 12,500 would show the toast again and restart the window.
        if (now - lastBackPressTime > 2000L) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 255 is the request code that startDownload uses, so only that request resumes the
        // download.
        if (requestCode == 255) {
            // There is nothing to download unless the update dialog has already stored a URL.
            if (TextUtils.isEmpty(updateUrl)) return;
            UpdateManagerListener.startDownloadTask(this, updateUrl);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is offered only when a permission can no longer be requested. A
        // plain denial just leaves the download unstarted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogStyle).build().show();
        }
    }

    private void observeUpdate() {
        viewModel.checkUpdate();
        // Null values are ignored. Any value that arrives means the view model found the remote
        // version newer.
        viewModel.updateInfo.observe(this, info -> {
            if (info == null) return;
            showUpdateDialog(info);
        });
    }

    private void showUpdateDialog(FirUpdateInfo info) {
        // Neither back nor an outside touch closes this dialog, so the positive button is the only
        // way out.
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setCancelable(false)
                .setTitle("更新版本: " + info.versionShort)
                .setMessage(TextUtils.isEmpty(info.changelog) ? "无" : info.changelog)
                .setPositiveButton("确定", (di, i) -> {
                    updateUrl = info.install_url;
                    // Warn first when not on Wi-Fi
                    if (!DeviceUtils.isWifiConnected(this)) {
                        showMobileDataDialog();
                    } else {
                        startDownload();
                    }
                })
                .show()
                .setCanceledOnTouchOutside(false);
    }

    private void showMobileDataDialog() {
        // This dialog can be cancelled, and the negative button has no listener, so backing out
        // just skips the download while updateUrl stays set.
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setCancelable(true)
                .setTitle("流量提示")
                .setMessage("当前正处于移动网络下，如更新会消耗您的数据流量。")
                .setNegativeButton("等待WLAN", null)
                .setPositiveButton("立即下载", (di, i) -> startDownload())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    private void initFragments() {
        // Loads the roots only on a fresh start. When a HomepageItem already exists after
        // recreation, loading again would add a second copy, so the restored instances are
        // used instead. Index 0 shows the homepage first.
        if (findFragment(HomepageItem.class) == null) {
            fragments.put(R.id.nav_homepage, new HomepageItem());
            fragments.put(R.id.nav_mine, new MinePresenter());
            loadMultipleRootFragment(R.id.fragment_container, 0,
                    fragments.get(R.id.nav_homepage),
                    fragments.get(R.id.nav_mine));
        } else {
            fragments.put(R.id.nav_homepage, findFragment(HomepageItem.class));
            fragments.put(R.id.nav_mine, findFragment(MinePresenter.class));
        }
    }

    private void initRadioGroup() {
        RadioGroup menu = (RadioGroup) findViewById(R.id.radio_group);
        menu.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the two nav ids are stored, so any other checked id would pass null here.
            showHideFragment(fragments.get(checkedId));
            // The homepage tab uses light status bar mode, and the other tab clears it.
            if (checkedId == R.id.nav_homepage) {
                StatusBarUtils.setStatusBarLightMode(this);
            } else {
                StatusBarUtils.clearStatusBarLightMode(this);
            }
        });
    }

    private void startDownload() {
        // Downloads at once if storage write permission is held. Otherwise it requests the
        // permission with code 255, and the download continues in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            UpdateManagerListener.startDownloadTask(this, updateUrl);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 255, "android.permission.WRITE_EXTERNAL_STORAGE")
                    .setTheme(R.style.AlertDialogStyle)
                    .build());
        }
    }

}
