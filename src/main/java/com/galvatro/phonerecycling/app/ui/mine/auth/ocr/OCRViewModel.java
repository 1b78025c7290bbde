/*
 * Holds identity-verification data for the OCR screen. The name and ID number are two-way binding
 * fields, and the three image URLs are LiveEvents that the activity observes to load pictures.
 * `loadUserInfo` fills all five from the server, and `submitOcrInfo` validates the name and ID and
 * sends them with the URLs. Both methods call `loadingCallback` without a null check, so
 * `setLoadingCallback` must run first.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.ocr;

import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.UserInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class OCRViewModel extends BaseViewModel {
    public final ObservableField<String> realName = new ObservableField<>();

    public final ObservableField<String> idCard = new ObservableField<>();

    /**
     * -1 until the activity copies in the OCR item's status.
     */
    public final ObservableInt status = new ObservableInt(-1);

    LiveEvent<Boolean> submitResult = new LiveEvent<>();
    LiveEvent<String> faceImageUrl = new LiveEvent<>();
    LiveEvent<String> reverseImageUrl = new LiveEvent<>();
    LiveEvent<String> obverseImageUrl = new LiveEvent<>();
    private LoadingDialog.LoadingListener loadingCallback;
    private AccountRepository repository;

    public OCRViewModel(Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    void loadUserInfo() {
        loadingCallback.setLoading(true);
        // Requests only the listed fields from the repository.
        repository.getUserInfo("name,certNo,faceImg,holdImg,conImg")
                .compose(LifecycleHelper.<BaseResponse<UserInfo>>bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber(getApplication()) {

                    @Override
                    public void onNext(Object response) {
                        handleUserInfo((BaseResponse<UserInfo>) response);
                    }

                    public void handleUserInfo(BaseResponse<UserInfo> response) {
                        if (response.isOk()) {
                            realName.set(response.data.realName);
                            idCard.set(response.data.idCard);
                            // The server's obverseImageUrl goes into faceImageUrl and its
                            // frontImageUrl into obverseImageUrl; submitOcrInfo relies on this
                            // same mapping when it sends them back.
                            faceImageUrl.setValue(response.data.obverseImageUrl);
                            reverseImageUrl.setValue(response.data.reverseImageUrl);
                            obverseImageUrl.setValue(response.data.frontImageUrl);
                        } else {
                            OCRViewModel.this.showMessage(response.msg);
                        }
                    }
                });
    }

    public void submitOcrInfo() {
        String realName = this.realName.get();
        String idCard = this.idCard.get();
        String faceImageUrl = this.faceImageUrl.getValue();
        String reverseImageUrl = this.reverseImageUrl.getValue();
        String obverseImageUrl = this.obverseImageUrl.getValue();
        // Validation runs before loading is shown, so these early returns need no dismissal; the
        // image URLs are not checked and may be null.
        if (TextUtils.isEmpty(realName)) {
            showMessage("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showMessage("请输入身份证号");
            return;
        }
        loadingCallback.setLoading(true);
        // The URLs are passed in the order obverse, reverse, face.
        repository.updateContactInfo(realName, idCard, obverseImageUrl, reverseImageUrl, faceImageUrl)
                .compose(LifecycleHelper.<BaseResponse<Void>>bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber(getApplication()) {

                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<Void>) response);
                    }

                    public void handleResult(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            // The server message is shown on both outcomes, but only an OK
                            // response emits submitResult and closes the screen.
                            submitResult.setValue(true);
                        }
                        OCRViewModel.this.showMessage(response.msg);
                    }
                });
    }

    void setLoadingCallback(LoadingDialog.LoadingListener callback) {
        this.loadingCallback = callback;
    }
}
