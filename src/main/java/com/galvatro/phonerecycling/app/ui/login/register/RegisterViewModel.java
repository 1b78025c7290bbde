/*
 * Backs the registration screen. Phone, code and password start as empty strings and are two-way
 * bound. sendCode requests an SMS code with the flag true and starts a 60-second resend countdown
 * on success. register validates all three fields and then calls loginWithCode. On a successful
 * register, the returned token, the phone and the logged-in flag are stored in the repository
 * before successEvent fires, which the activity turns into a broadcast and finish. The loading
 * listener must be set before either request, and onCleared stops the countdown.
 */
package com.galvatro.phonerecycling.app.ui.login.register;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.Token;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.Locale;

import unnamed.AccountRepository;
import unnamed.DeviceUtils;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class RegisterViewModel extends BaseViewModel {
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> sendCodeText = new ObservableField<>("获取验证码");
    public final ObservableBoolean sendEnabled = new ObservableBoolean(true);
    /**
     * Observed by the activity in this package; only true is ever set.
     */
    LiveEvent<Boolean> successEvent = new LiveEvent<>();
    private LoadingDialog.LoadingListener loadingListener;
    private CountDownTimer countDownTimer;
    private AccountRepository repository = AccountRepository.getInstance();

    public RegisterViewModel(Application application) {
        super(application);
    }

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
        // doFinally hides the dialog after completion, error or disposal alike.
        repository.sendSmsCode(true, phone)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((BaseResponse<Void>) value);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        // A failed response shows the server message and leaves the send button
                        // enabled.
                        if (response.isOk())
                            startCountDown();
                        showMessage(response.isOk() ? "验证码已发送" : response.msg);
                    }
                });
    }

    public void register() {
        // Final because the anonymous subscriber captures it, so the phone saved after success is
        // the value validated here, not whatever the field holds when the response arrives.
        final String phone = this.phone.get();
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
        // Exactly six characters are required, so "12345" is rejected.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            showMessage("请输入验证码");
            return;
        }
        // Empty and out-of-range passwords get separate prompts; 6 to 16 characters, inclusive,
        // pass.
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入新密码");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            showMessage("登录密码应为6-16位字符");
            return;
        }
        loadingListener.setLoading(true);
        // This screen always passes an empty string as the fourth argument.
        repository.loginWithCode(phone, password, code, "")
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((BaseResponse<Token>) value);
                    }

                    public void handleResponse(BaseResponse<Token> response) {
                        if (response.isOk()) {
                            showMessage("注册成功");
                            // response.data is read only on an ok response. The token, phone and
                            // flag are saved before successEvent fires, so they are in place when
                            // the activity finishes.
                            repository.setToken(response.data.token);
                            repository.setPhone(phone);
                            repository.setLoggedIn(true);
                            successEvent.setValue(true);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null until the first successful send.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    void setLoadingListener(LoadingDialog.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    // Disables sending for 60 seconds and shows the remaining seconds on the button
    private void startCountDown() {
        // 60 * 1000 is int arithmetic (60000) widened to long. Each tick shows the truncated
        // seconds left, so 45,800 ms gives 45.
        countDownTimer = new CountDownTimer(60 * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.set(String.format(Locale.CHINA, "重新发送(%ds)", millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                sendEnabled.set(true);
                sendCodeText.set("获取验证码");
            }
        };
        // Stays false until onFinish; cancelling in onCleared skips onFinish entirely.
        this.sendEnabled.set(false);
        countDownTimer.start();
    }
}
