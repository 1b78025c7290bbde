/*
 * Holds the account screen's state: a login label and flag as data-binding observables, plus a
 * bankCardBound event. refreshLoginState reads the shared AccountRepository session. loadBindInfo
 * fetches bind info and turns the loading callback on and off around the request.
 * setLoadingCallback must be called before loadBindInfo, because loadingCallback is used without a
 * null check.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.LiveEvent;
import unnamed.AccountRepository;
import unnamed.LoadingDialog;
import unnamed.LifecycleHelper;

public class MineViewModel extends BaseViewModel {

    public final ObservableField<String> loginLabel = new ObservableField<>("登录/注册");
    public final ObservableBoolean loggedIn = new ObservableBoolean(false);
    public final LiveEvent<Boolean> bankCardBound = new LiveEvent<>();

    private final AccountRepository userSession;
    private LoadingDialog.LoadingListener loadingCallback;

    public MineViewModel(Application application) {
        super(application);
        userSession = AccountRepository.getInstance();
    }

    public void refreshLoginState() {
        // The flag and the label come from the same session check. When logged out, the label goes
        // back to its default text.
        loggedIn.set(userSession.isLoggedIn());
        if (userSession.isLoggedIn())
            loginLabel.set(userSession.getPhone());
        else
            loginLabel.set("登录/注册");
    }

    public void loadBindInfo() {
        // doFinally below switches loading off again on completion, on error or on disposal, so
        // the indicator never stays on.
        loadingCallback.setLoading(true);
        userSession.getBindInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingCallback.setLoading(false);
                })
                .subscribe(new ResponseSubscriber<BaseResponse<BindInfo>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<BindInfo> response) {
                        handleBindInfo(response);
                    }

                    // True when no bank card is bound yet
                    public void handleBindInfo(BaseResponse<BindInfo> response) {
                        // On success this publishes true whenever bindBankCardState is not 1, so 0
                        // gives true and 1 gives false. Otherwise the server message is shown and
                        // no event fires.
                        if (response.isOk())
                            bankCardBound.setValue(response.data.bindBankCardState != 1);
                        else
                            MineViewModel.this.showMessage(response.msg);
                    }
                });
    }

    public void setLoadingCallback(LoadingDialog.LoadingListener loadingCallback) {
        this.loadingCallback = loadingCallback;
    }
}
