package com.galvatro.phonerecycling.app.ui.protocol;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.O000OO00;

public class ProtocolViewModel extends BaseViewModel {

    private AccountRepository userManager;

    O000OO00<Url> urlData = new O000OO00<>();

    public ProtocolViewModel(Application application) {
        super(application);
        userManager = AccountRepository.getInstance();
    }

    void loadProtocol(int type) {
        userManager.getUrlByType(type)
                .O000000o(LifecycleHelper.bindToLifecycle(this))
                .O000000o(new ResponseSubscriber<BaseResponse<Url>>(O000000o()) {
                    @Override
                    public void onNext(BaseResponse<Url> response) {
                        // On failure urlData is not updated, so the activity's observer does not
                        // run. Only the message is shown.
                        if (response.isOk()) {
                            // A null data still gets posted, and ProtocolActivity's observer skips
                            // it.
                            urlData.O00000Oo(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }
}
