/*
 * Holds the bank card screen's state and runs its two account requests through AccountRepository.
 * loadBankInfo fills the observable bankInfo field, and unbind sets unbindResult to true on
 * success. Both wrap their request in calls to the loading listener, which must be set with
 * setLoadingListener beforehand. Each request is bound to this view model's lifecycle through
 * LifecycleHelper.
 */
package com.galvatro.phonerecycling.app.ui.mine.bank;


import android.arch.lifecycle.MutableLiveData;
import android.app.Application;
import android.databinding.ObservableField;

import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LoadingDialog;
public class BankCardViewModel extends BaseViewModel {

    public final ObservableField<BankInfo> bankInfo = new ObservableField<>();
    MutableLiveData<String> message = new MutableLiveData<>();
    MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();

    private AccountRepository repository;
    private LoadingDialog.LoadingListener loadingListener;

    public BankCardViewModel(Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    /**
     * Turns loading on, then off again in doFinally, whether the request completes, fails or is
     * disposed. The server message is shown after success as well as failure. unbindResult stays
     * unchanged when the response is not ok.
     */
    public void unbind() {
        loadingListener.setLoading(true);
        repository.deleteAccount()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        // The subscriber receives untyped values, so each one is cast to
                        // BaseResponse before it is handled.
                        onUnbindResponse((BaseResponse) o);
                    }

                    public void onUnbindResponse(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            unbindResult.setValue(true);
                        }
                        showMessage(response.msg);
                    }
                });
    }

    /**
     * On an ok response the card goes into bankInfo, which the binding observes. Otherwise only
     * the message is shown, and bankInfo keeps its previous value, which is null until a load
     * succeeds.
     */
    void loadBankInfo() {
        loadingListener.setLoading(true);
        repository.getBankInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        onBankInfoResponse((BaseResponse) o);
                    }

                    public void onBankInfoResponse(BaseResponse<BankInfo> response) {
                        if (response.isOk()) {
                            bankInfo.set(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Neither loadBankInfo nor unbind checks the listener for null, so this must be called before
     * either of them.
     */
    void setLoadingListener(LoadingDialog.LoadingListener listener) {
        loadingListener = listener;
    }
}
