/*
 * Fetches the authorization URL through AccountRepository.getShareText and publishes it on
 * urlLiveData for ZhiMaActivity's WebView. The LoadingListener from setLoadingCallback is shown
 * while the request runs and hidden when it ends, so it must be set before loadAuthUrl is called.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.zhima;

import android.app.Application;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class ZhiMaViewModel extends BaseViewModel {

    final LiveEvent<String> urlLiveData = new LiveEvent<>();
    private final AccountRepository api;
    private LoadingDialog.LoadingListener loadingCallback;

    public ZhiMaViewModel(Application application) {
        super(application);
        this.api = AccountRepository.getInstance();
    }

    void loadAuthUrl() {
        loadingCallback.setLoading(true);
        api.getShareText()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<String> result) {
                        if (result.isOk()) {
                            // The response data is emitted as the URL; a failed response shows its
                            // message and emits nothing, so the WebView stays unloaded.
                            urlLiveData.setValue(result.data);
                        } else {
                            showMessage(result.msg);
                        }
                    }
                });
    }

    void setLoadingCallback(LoadingDialog.LoadingListener callback) {
        this.loadingCallback = callback;
    }
}
