/*
 * Reports a completed JD login by calling AccountRepository.unbindBank with "jd". An ok reply
 * fires finishEvent, which makes the activity close.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.jd;

import android.app.Application;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;

public class JDViewModel extends BaseViewModel {
    LiveEvent<Boolean> finishEvent = new LiveEvent<>();
    private AccountRepository repository;

    public JDViewModel(Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    void submitJdAuth() {
        // No loading dialog wraps this request. The server message is shown whatever the outcome.
        repository.unbindBank("jd")
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            finishEvent.setValue(true);
                        }
                        JDViewModel.this.showMessage(response.msg);
                    }
                });
    }
}
