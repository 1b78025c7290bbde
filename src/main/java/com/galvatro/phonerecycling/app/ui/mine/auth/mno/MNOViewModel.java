/*
 * Holds the MNO form state and drives the SDK's login and auth actions, routing their results to
 * the listeners the activity registers. `authMode` picks the path. When false, SMS sending and
 * submit go through the login action with the service password. When true, they go through the
 * auth action, which only verifies an SMS code. A 60-second CountDownTimer blocks resending. After
 * an SDK success, `submitAuthInfo` calls the repository and emits `loginResult` true on an OK
 * response. The four setters must run before `sendSmsCode` or `submit`, which dereference
 * `loadingCallback` and pass the listeners on.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.mno;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bqs.crawler.cloud.sdk.mno.MnoAuthAction;
import com.bqs.crawler.cloud.sdk.mno.MnoLoginAction;
import com.bqs.crawler.cloud.sdk.mno.OnMnoAuthListener;
import com.bqs.crawler.cloud.sdk.mno.OnMnoLoginListener;
import com.bqs.crawler.cloud.sdk.mno.OnMnoSendSmsListener;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.Locale;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class MNOViewModel extends BaseViewModel {

    /**
     * Pre-filled from the repository in the constructor.
     */
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> servicePassword = new ObservableField<>();
    public final ObservableField<String> smsCode = new ObservableField<>();
    /**
     * Stays false until an SDK callback asks for a code; in login mode it decides whether an empty
     * code blocks submit.
     */
    public final ObservableBoolean smsRequired = new ObservableBoolean(false);
    /**
     * Once set to true, sendSmsCode and submit use the auth action instead of the login action.
     */
    public final ObservableBoolean authMode = new ObservableBoolean(false);
    /**
     * False while a countdown runs; restored by onFinish.
     */
    public final ObservableBoolean canResend = new ObservableBoolean(true);
    public final ObservableField<String> sendCodeText = new ObservableField<>("获取验证码");

    /**
     * Package-private so the activity can observe it; only ever set to true.
     */
    LiveEvent<Boolean> loginResult = new LiveEvent<>();

    private OnMnoLoginListener loginListener;
    private OnMnoSendSmsListener smsListener;
    private OnMnoAuthListener authListener;
    private LoadingDialog.LoadingListener loadingCallback;
    private MnoLoginAction loginAction;
    private MnoAuthAction authAction;
    private CountDownTimer countDownTimer;
    private AccountRepository repository;

    public MNOViewModel(Application application) {
        super(application);
        loginAction = new MnoLoginAction();
        authAction = new MnoAuthAction();
        repository = AccountRepository.getInstance();
        phone.set(repository.getPhone());
    }


    public void sendSmsCode() {
        // The loading dialog is turned off by whichever SDK listener callback fires next.
        loadingCallback.setLoading(true);
        if (!authMode.get()) {
            loginAction.sendLoginSmsCode(smsListener);
        } else {
            authAction.sendAuthSmsCode(smsListener);
        }
    }

    /**
     * Creates a new timer on each call and replaces the field. Ticks come every 1000 ms over 60000
     * ms; for example, 45300 ms left gives 45300 / 1000 = 45 and the label "重新发送(45s)".
     */
    void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.set(String.format(Locale.CHINA, "重新发送(%ds)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                canResend.set(true);
                sendCodeText.set("获取验证码");
            }
        };
        // Resend is disabled before the timer starts, so the button is off for the whole
        // countdown.
        canResend.set(false);
        countDownTimer.start();
    }

    void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is invoked by hand to re-enable
            // resend and restore the label at once.
            countDownTimer.onFinish();
        }
    }

    public void submit() {
        // Loading is shown before validation, so each early return must hide it again.
        loadingCallback.setLoading(true);
        String password = servicePassword.get();
        String smsCode = this.smsCode.get();
        if (!authMode.get()) {
            if (TextUtils.isEmpty(password)) {
                loadingCallback.setLoading(false);
                showMessage(getApplication(), "请输入服务密码");
                return;
            }
            // The SMS code is only required once the SDK has asked for one; otherwise a null or
            // empty code goes to login.
            if (smsRequired.get() && TextUtils.isEmpty(smsCode)) {
                loadingCallback.setLoading(false);
                showMessage(getApplication(), "请输入短信验证码");
                return;
            }
            loginAction.login(password, smsCode, loginListener);
        } else {
            // Auth mode checks only the SMS code; the service password is not read on this path.
            if (TextUtils.isEmpty(smsCode)) {
                loadingCallback.setLoading(false);
                showMessage(getApplication(), "请输入短信验证码");
                return;
            }
            authAction.verifyAuthSmsCode(smsCode, authListener);
        }
    }

    @Override
    protected void onCleared() {
        // Releases both SDK actions and stops the timer so it stops writing to the observable
        // fields after the screen is gone.
        loginAction.destroy();
        authAction.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    void submitAuthInfo() {
        // The message is shown whatever the outcome; only an OK response emits loginResult, which
        // makes the activity finish.
        repository.unbindBank("mno")
                .compose(LifecycleHelper.<BaseResponse<Void>>bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(getApplication()) {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((BaseResponse<Void>) response);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            loginResult.setValue(true);
                        }
                        MNOViewModel.this.showMessage(response.msg);
                    }
                });
    }

    void setLoginListener(OnMnoLoginListener listener) {
        this.loginListener = listener;
    }

    void setSmsListener(OnMnoSendSmsListener listener) {
        this.smsListener = listener;
    }

    void setAuthListener(OnMnoAuthListener listener) {
        this.authListener = listener;
    }

    void setLoadingCallback(LoadingDialog.LoadingListener callback) {
        this.loadingCallback = callback;
    }
}
