/*
 * Fetches a page URL and title from AccountRepository by numeric type. A successful result is
 * published through urlData for ProtocolActivity to display; a failed one shows the response
 * message instead.
 */
package com.galvatro.phonerecycling.app.ui.protocol;


import android.arch.lifecycle.MutableLiveData;
import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
public class ProtocolViewModel extends BaseViewModel {

    private AccountRepository userManager;

    /**
     * Package-private so ProtocolActivity can observe it; holds the last Url loaded.
     */
    MutableLiveData<Url> urlData = new MutableLiveData<>();

    public ProtocolViewModel(Application application) {
        super(application);
        userManager = AccountRepository.getInstance();
    }

    void loadProtocol(int type) {
        userManager.getUrlByType(type)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber<BaseResponse<Url>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<Url> response) {
                        if (response.isOk()) {
                            // setValue must run on the main thread. On success observers receive
                            // the Url; on failure urlData keeps its previous value.
                            urlData.setValue(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }
}
