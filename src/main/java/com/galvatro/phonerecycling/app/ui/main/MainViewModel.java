/*
 * Checks for a newer app build and exposes it as a one-shot event. checkUpdate fetches the latest
 * version info from the repository, bound to this view model's lifecycle. It publishes to
 * updateInfo only when the remote version number is above the installed version code. MainActivity
 * observes updateInfo to show its update dialog.
 */
package com.galvatro.phonerecycling.app.ui.main;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.FirUpdateInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.ui.BaseViewModel;

import unnamed.LiveEvent;
import unnamed.FirUpdateRepository;
import unnamed.LifecycleHelper;
import unnamed.DeviceUtils;

public class MainViewModel extends BaseViewModel {

    /**
     * Package-private so MainActivity in the same package can observe it. Nothing is set when the
     * installed build is already current.
     */
    LiveEvent<FirUpdateInfo> updateInfo = new LiveEvent<>();

    public MainViewModel(Application application) {
        super(application);
    }

    void checkUpdate() {
        FirUpdateRepository.getInstance().fetchLatestVersion()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber<FirUpdateInfo>(getContext()) {

                    @Override
                    public void onNext(FirUpdateInfo data) {
                        notifyIfNewer(data);
                    }

                    // Only publish when the remote version is higher than the installed one
                    public void notifyIfNewer(FirUpdateInfo data) {
                        int versionCode = DeviceUtils.getVersionCode(MainViewModel.this.getContext());
                        // data.version must parse as a decimal integer. Example: with installed
                        // code 12, a remote "13" publishes and "12" does not.
                        if (versionCode < Integer.parseInt(data.version)) {
                            updateInfo.setValue(data);
                        }
                    }

                });
    }

}
