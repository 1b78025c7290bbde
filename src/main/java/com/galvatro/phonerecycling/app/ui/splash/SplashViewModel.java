package com.galvatro.phonerecycling.app.ui.splash;

import android.app.Activity;
import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.PartnerId;
import com.galvatro.phonerecycling.app.ui.guide.GuideActivity;
import com.galvatro.phonerecycling.app.ui.main.MainActivity;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.LifecycleHelper;
import unnamed.O000OO00;
import unnamed.PartnerRepository;

public class SplashViewModel extends BaseViewModel {

    private PartnerRepository preferences;

    O000OO00<Class<? extends Activity>> targetActivity = new O000OO00<>();

    public SplashViewModel(Application application) {
        super(application);
        preferences = PartnerRepository.getInstance();
    }

    void loadPartnerAndRoute() {
        // When isOk is true, response.data is assumed to be non-null.
        preferences.fetchPartnerId().O000000o(LifecycleHelper.bindToLifecycle(this)).O000000o(new ResponseSubscriber<BaseResponse<PartnerId>>(O000000o()) {
            @Override
            public void onNext(BaseResponse<PartnerId> response) {
                if (response.isOk()) {
                    // Saved before a target is posted, so SplashActivity reads the new id in
                    // initAndNavigate.
                    preferences.setPartnerId(response.data.partnerId);
                    // The guided flag survives logout because SettingsActivity restores it, so
                    // only a first run sees the guide.
                    if (!preferences.isGuided()) {
                        targetActivity.O00000Oo(GuideActivity.class);
                    } else {
                        targetActivity.O00000Oo(MainActivity.class);
                    }
                } else {
                    // No target is posted on failure, so SplashActivity stays on the splash.
                    showMessage(response.msg);
                }
            }
        });
    }
}
