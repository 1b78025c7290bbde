/*
 * Sends one account request after the crawler login succeeds and reports the result to
 * AlipayActivity through bindResultEvent.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.alipay;

import android.app.Application;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;

public class AlipayViewModel extends BaseViewModel {

    /**
     * Observed by AlipayActivity, and this class only ever emits true on it.
     */
    LiveEvent<Boolean> bindResultEvent = new LiveEvent<>();
    private AccountRepository authRepository = AccountRepository.getInstance();

    public AlipayViewModel(Application application) {
        super(application);
    }

    /**
     * Calls the repository with the tag "alipay", bound to this view model's lifecycle. An ok
     * response emits true, and the server message is shown in every case, so a failure shows its
     * message but emits nothing and the screen stays open.
     */
    void bindAlipay() {
        authRepository.unbindBank("alipay")
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> t) {
                        if (t.isOk()) {
                            bindResultEvent.setValue(true);
                        }
                        AlipayViewModel.this.showMessage(t.msg);
                    }
                });
    }

}
