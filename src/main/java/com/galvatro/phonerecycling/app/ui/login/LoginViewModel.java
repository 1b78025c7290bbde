/*
 * Holds the login form state that the pages bind to and runs its two requests. requestVerifyCode
 * checks the phone number, asks the repository to send an SMS code and, on success, starts a 60 s
 * countdown that disables the code button. login checks the phone and the credential that the
 * passwordLogin mode calls for, sends only that credential, and on success stores the token, the
 * phone and the logged-in flag, sets a JPush alias and emits loginResult. setLoadingCallback must
 * be called before either request.
 */
package com.galvatro.phonerecycling.app.ui.login;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.galvatro.phonerecycling.app.data.bean.Token;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.Locale;

import unnamed.AccountRepository;
import unnamed.DeviceUtils;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog.LoadingListener;

public class LoginViewModel extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    /**
     * When true, login() requires a 6-character verification code and drops the password; when
     * false, it requires a 6 to 16 character password and drops the code.
     */
    public final ObservableBoolean passwordLogin = new ObservableBoolean(true);
    public final ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    public final ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);

    /**
     * Emits true only after a successful login has been stored; LoginActivity finishes on it.
     */
    LiveEvent<Boolean> loginResult = new LiveEvent<>();
    /**
     * Public so the pages can switch the mode; LoginActivity's observer turns the value into a
     * page change and a new passwordLogin value.
     */
    public LiveEvent<Boolean> switchResult = new LiveEvent<>();

    private CountDownTimer countDownTimer;
    private LoadingListener loadingCallback;
    private AccountRepository repository;

    public LoginViewModel(Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    public void requestVerifyCode() {
        String phoneNumber = phone.get();
        // An empty number gets its own message before the format check, so the two messages stay
        // distinct.
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage("请输入手机号");
            return;
        } else if (!DeviceUtils.isPhoneNumber(phoneNumber)) {
            showMessage("请输入正确的手机号");
            return;
        }
        loadingCallback.setLoading(true);
        repository.sendSmsCode(false, phoneNumber)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object respose) {
                        handleResponse((BaseResponse<Void>) respose);
                    }

                    // A failed response leaves the button enabled and shows the server's message.
                    public void handleResponse(BaseResponse<Void> messageResponse) {
                        // The countdown starts only when the code was sent.
                        if (messageResponse.isOk())
                            startCountdown();

                        showMessage(messageResponse.isOk() ? "验证码已发送" : messageResponse.msg);
                    }
                });
    }

    public void login() {
        String phoneNumber = phone.get();
        String pwd = password.get();
        String verifyCode = this.verifyCode.get();
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage("请输入手机号");
            return;
        } else if (!DeviceUtils.isPhoneNumber(phoneNumber)) {
            showMessage("请输入正确的手机号");
            return;
        }
        // The length range is inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
        if (!passwordLogin.get() && (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 16)) {
            showMessage("登录密码应为6-16位");
            return;
        }
        if (passwordLogin.get() && (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6)) {
            showMessage("请输入验证码");
            return;
        }
        // The unused credential is blanked so that nullIfEmpty sends only one of the two; for
        // example, in code mode the password goes as the result for "".
        pwd = passwordLogin.get() ? "" : pwd;
        verifyCode = passwordLogin.get() ? verifyCode : "";

        loadingCallback.setLoading(true);
        // 两种登陆方式
        repository.loginWithPassword(phoneNumber,
                DeviceUtils.nullIfEmpty(pwd),
                DeviceUtils.nullIfEmpty(verifyCode))
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object respose) {
                        handleResponse((BaseResponse<Token>) respose);
                    }

                    public void handleResponse(BaseResponse<Token> tokenResponse) {
                        if (tokenResponse.isOk()) {
                            // The push alias is the phone number, with sequence 0, so pushes can
                            // be addressed per user.
                            JPushInterface.setAlias(getContext(), 0, phoneNumber);
                            // The repository is updated before loginResult fires, so that
                            // LoginActivity closes only after the token and the logged-in state
                            // are stored.
                            repository.setToken(tokenResponse.data.token);
                            repository.setPhone(phoneNumber);
                            repository.setLoggedIn(true);
                            loginResult.setValue(true);
                        } else {
                            loadingCallback.setLoading(false);
                            showMessage(tokenResponse.msg);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling stops ticks that would otherwise keep writing to the fields after the view
        // model is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    void setLoadingCallback(LoadingListener callback) {
        loadingCallback = callback;
    }

    private void startCountdown() {
        // Counts down 60 s and ticks each second; integer division shows, for example, 42500 ms
        // left as "重新发送(42s)".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButtonText.set(String.format(Locale.CHINA, "重新发送(%ds)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its default label once the minute has passed.
                codeButtonEnabled.set(true);
                codeButtonText.set("获取验证码");
            }
        };
        // The button is disabled before the timer starts, so it cannot send again until onFinish
        // runs.
        codeButtonEnabled.set(false);
        countDownTimer.start();
    }
}
