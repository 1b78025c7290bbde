/*
 * Backs the password screen with two-way bound phone, code and password fields, checks them
 * locally before each network call, and reports every outcome through showMessage. sendCode asks
 * the repository for an SMS code and, on success, starts a 60-second countdown that drives
 * sendEnabled and sendCodeText for the send button. resetPassword submits phone, password and
 * code, and it sets successEvent when the server accepts them. setLoadingListener must be called
 * before either request, and onCleared stops any running countdown.
 */
package com.galvatro.phonerecycling.app.ui.login.password;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.Locale;

import unnamed.AccountRepository;
import unnamed.DeviceUtils;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class ChangePasswordViewModel extends BaseViewModel {
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableBoolean sendEnabled = new ObservableBoolean(true);
    public final ObservableField<String> sendCodeText = new ObservableField<>("获取验证码");
    /**
     * Package-private so the activity in this package can observe it; only true is ever set.
     */
    LiveEvent<Boolean> successEvent = new LiveEvent<>();
    private LoadingDialog.LoadingListener loadingListener;
    private CountDownTimer countDownTimer;
    private AccountRepository repository = AccountRepository.getInstance();

    public ChangePasswordViewModel(Application application) {
        super(application);
    }

    /**
     * An empty phone is reported before a malformed one, and no request is made until both checks
     * pass.
     */
    public void sendCode() {
        final String phone = this.phone.get();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (!DeviceUtils.isPhoneNumber(phone)) {
            showMessage("请输入正确的手机号");
            return;
        }
        loadingListener.setLoading(true);
        // This screen passes false as the first argument, while the register screen passes true.
        // doFinally hides the dialog whether the request completes, fails or is disposed.
        repository.sendSmsCode(false, phone)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((BaseResponse<Void>) value);
                    }

                    // Only an ok response starts the countdown; a failed one shows the server
                    // message and leaves the button enabled.
                    public void handleResponse(BaseResponse<Void> response) {
                        if (response.isOk())
                            startCountDown();
                        showMessage(response.isOk() ? "验证码已发送" : response.msg);
                    }
                });
    }

    public void resetPassword() {
        String phone = this.phone.get();
        String code = this.code.get();
        String password = this.password.get();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (!DeviceUtils.isPhoneNumber(phone)) {
            showMessage("请输入正确的手机号");
            return;
        }
        // The code must be exactly six characters, so "12345" or "1234567" gets the same prompt as
        // an empty field.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            showMessage("请输入验证码");
            return;
        }
        // Bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
            showMessage("登录密码应为6-16位");
            return;
        }
        loadingListener.setLoading(true);
        repository.register(phone, password, code)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((BaseResponse<Void>) value);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        // The server message is shown in both cases; on success, the activity's
                        // observer also broadcasts and finishes.
                        if (response.isOk())
                            successEvent.setValue(true);
                        showMessage(response.msg);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The timer exists only after a successful send, so it can still be null here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    void setLoadingListener(LoadingDialog.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    // Disables sending for 60 seconds and shows the remaining seconds on the button
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms remaining shows as 59.
                sendCodeText.set(String.format(Locale.CHINA, "重新发送(%ds)", millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                sendEnabled.set(true);
                sendCodeText.set("获取验证码");
            }
        };
        // sendEnabled stays false until onFinish restores it after 60 seconds; if onCleared
        // cancels the timer first, onFinish never runs.
        this.sendEnabled.set(false);
        countDownTimer.start();
    }
}
