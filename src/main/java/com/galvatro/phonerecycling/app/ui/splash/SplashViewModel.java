/*
 * Fetches the partner id through PartnerRepository, stores it, and then chooses the next screen:
 * GuideActivity until the guided flag is set, MainActivity afterwards. The choice is published
 * through targetActivity, which SplashActivity observes to start its permission check.
 */
package com.galvatro.phonerecycling.app.ui.splash;


import android.arch.lifecycle.MutableLiveData;
import android.app.Activity;
import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.PartnerId;
import com.galvatro.phonerecycling.app.ui.guide.GuideActivity;
import com.galvatro.phonerecycling.app.ui.main.MainActivity;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.LifecycleHelper;
import unnamed.PartnerRepository;

public class SplashViewModel extends BaseViewModel {

    private PartnerRepository preferences;

    MutableLiveData<Class<? extends Activity>> targetActivity = new MutableLiveData<>();

    public SplashViewModel(Application application) {
        super(application);
        preferences = PartnerRepository.getInstance();
    }

    void loadPartnerAndRoute() {
        preferences.fetchPartnerId().compose(LifecycleHelper.bindToLifecycle(this)).subscribe(new ResponseSubscriber<BaseResponse<PartnerId>>(getContext()) {
            @Override
            public void onNext(BaseResponse<PartnerId> response) {
                if (response.isOk()) {
                    // The id is stored before targetActivity is set, because setting it can
                    // trigger SplashActivity, which reads the partner id back from
                    // PartnerRepository.
                    preferences.setPartnerId(response.data.partnerId);
                    if (!preferences.isGuided()) {
                        targetActivity.setValue(GuideActivity.class);
                    } else {
                        targetActivity.setValue(MainActivity.class);
                    }
                } else {
                    // On failure targetActivity stays unset, so SplashActivity's observer does not
                    // fire and the screen does not move on.
                    showMessage(response.msg);
                }
            }
        });
    }
}
