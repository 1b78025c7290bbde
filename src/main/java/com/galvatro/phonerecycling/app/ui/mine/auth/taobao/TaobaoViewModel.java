/*
 * Records a Taobao authorization on the server once the login view reports success, by calling
 * AccountRepository.unbindBank with the fixed value "taobao". A successful response sets
 * successLiveData to true for TaobaoActivity to finish on. The server message is shown in every
 * case.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.taobao;

import android.app.Application;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;

public class TaobaoViewModel extends BaseViewModel {

    LiveEvent<Boolean> successLiveData = new LiveEvent<>();
    private AccountRepository api;

    public TaobaoViewModel(Application application) {
        super(application);
        api = AccountRepository.getInstance();
    }

    void authorizeTaobao() {
        // No loading listener is toggled around this request, unlike in the other auth view
        // models.
        api.unbindBank("taobao")
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber<BaseResponse<Void>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<Void> result) {
                        if (result.isOk()) {
                            successLiveData.setValue(true);
                        }
                        showMessage(result.msg);
                    }
                });
    }
}
