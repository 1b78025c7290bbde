/*
 * Holds the social-contact form state and exchanges it with AccountRepository. loadSocialInfo
 * fills wechat and qq from the server, and submit validates and saves them. Both methods toggle
 * the LoadingListener given to setLoadingCallback, so that listener must be supplied before either
 * runs. A successful save is reported through resultLiveData for the activity to act on.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.social;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.SocialInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class SocialInfoViewModel extends BaseViewModel {

    public final ObservableField<String> wechat = new ObservableField<>();
    public final ObservableField<String> qq = new ObservableField<>();
    public final ObservableBoolean agreed = new ObservableBoolean(false);
    /**
     * Starts at -1 until the activity copies the auth item's status into it; only values of 1 or
     * more trigger a load.
     */
    public final ObservableInt status = new ObservableInt(-1);

    /**
     * Package-private so the activity in the same package can observe it.
     */
    LiveEvent<Boolean> resultLiveData = new LiveEvent<>();
    private AccountRepository api;
    private LoadingDialog.LoadingListener loadingCallback;

    public SocialInfoViewModel(Application application) {
        super(application);
        api = AccountRepository.getInstance();
    }

    public void submit() {
        String wechat = this.wechat.get();
        String qq = this.qq.get();

        // TextUtils.isEmpty treats null and "" alike, so untouched fields stop here too; WeChat is
        // checked first, so with both fields empty only its prompt shows.
        if (TextUtils.isEmpty(wechat)) {
            showMessage("请填写微信号");
            return;
        }

        if (TextUtils.isEmpty(qq)) {
            showMessage("请填写QQ号");
            return;
        }

        loadingCallback.setLoading(true);
        // doFinally hides the dialog on success, error or disposal, pairing with the
        // setLoading(true) above, and bindToLifecycle ties the request to this view model.
        api.saveContacts(wechat, qq, "")
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<Void>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<Void> result) {
                        if (result.isOk()) {
                            resultLiveData.setValue(true);
                        }
                        // The server message is shown whether or not the save succeeded, so a
                        // failure is reported without emitting a result.
                        showMessage(result.msg);
                    }
                });
    }

    void loadSocialInfo() {
        loadingCallback.setLoading(true);
        api.getSocialInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<SocialInfo>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<SocialInfo> result) {
                        // On success both fields are overwritten with the server's values; on
                        // failure they keep what they held and only the message is shown.
                        if (result.isOk()) {
                            wechat.set(result.data.wechat);
                            qq.set(result.data.qq);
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
