/*
 * Holds the form state for adding a bank card and runs the bind flow against AccountRepository. It
 * first loads the user's real name. submit or onConfirm then sends the bank code and card number.
 * If the reply says no verification is needed, bindSuccess fires. Otherwise it starts a 60-second
 * resend countdown, and the next onConfirm sends the SMS code together with the stored receipt id.
 * Each request toggles the loading listener on and off.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.AddBankReceipt;
import com.galvatro.phonerecycling.app.data.bean.UserInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.Locale;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

/**
 * description: 添加银行卡的 viewModel
 */

public class AddBankViewModel extends BaseViewModel {


    /**
     * setLoadingListener must be called before any request method, because each request calls
     * setLoading on this listener without a null check.
     */
    private LoadingDialog.LoadingListener loadingListener;

    /////////////////////////////////////////////////////////////////////////////
    // databinding
    /////////////////////////////////////////////////////////////////////////////
    public final ObservableField<String> realName = new ObservableField<>();
    public final ObservableField<String> bankName = new ObservableField<>();
    public final ObservableField<String> cardNumber = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();

    /**
     * Set from the add-card reply. It switches onConfirm from submitting the card to verifying the
     * SMS code.
     */
    public final ObservableBoolean needVerify = new ObservableBoolean(false);
    public final ObservableBoolean sendEnabled = new ObservableBoolean(true);
    public final ObservableField<String> sendText = new ObservableField<>("获取验证码");

    /////////////////////////////////////////////////////////////////////////////
    // other fields
    /////////////////////////////////////////////////////////////////////////////
    final ObservableField<String> bankCode = new ObservableField<>();
    /**
     * The id from the add-card reply, which verifyBankCode sends back with the SMS code.
     */
    private final ObservableField<String> receiptId = new ObservableField<>();
    /**
     * A one-shot event that the activity observes in order to finish.
     */
    LiveEvent<Boolean> bindSuccess = new LiveEvent<>();

    private CountDownTimer countDownTimer;

    private AccountRepository repository = AccountRepository.getInstance();

    public AddBankViewModel(Application application) {
        super(application);
    }

    public void submit() {
        bindCard();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a countdown that is still running so that it cannot tick after the view model is
        // cleared.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 加载用户实名认证信息
     */
    void loadRealName() {
        // doFinally turns the loading off after completion, error or disposal.
        loadingListener.setLoading(true);
        repository.getMyUserInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object response) {
                        // The reply arrives untyped and is cast to a user-info response. On
                        // success the real name fills the field; otherwise the server message is
                        // shown.
                        handleUserInfo((BaseResponse<UserInfo>)response);
                    }

                    public void handleUserInfo(BaseResponse<UserInfo> response) {
                        if (response.isOk())
                            realName.set(response.data.realName);
                        else
                            showMessage(response.msg);
                    }
                });
    }

    /**
     * 需要验证时提交验证码，否则提交银行卡
     */
    public void onConfirm() {
        // The first confirm submits the card. Once a reply has set needVerify, confirm sends the
        // code instead.
        if (needVerify.get()) {
            verifyBankCode();
        } else {
            bindCard();
        }
    }

    /**
     * 提交银行卡信息
     */
    private void bindCard() {
        String bankCode = this.bankCode.get();
        String cardNumber = this.cardNumber.get();
        // Both fields are checked before any request, and the first empty one produces its own
        // message.
        if (TextUtils.isEmpty(bankCode)) {
            showMessage("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            showMessage("请输入银行卡号");
            return;
        }
        loadingListener.setLoading(true);
        repository.addBankReceipt(bankCode, cardNumber)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object response) {
                        handleReceipt((BaseResponse<AddBankReceipt>) response);
                    }

                    public void handleReceipt(BaseResponse<AddBankReceipt> response) {
                        if (response.isOk()) {
                            receiptId.set(response.data.id);
                            needVerify.set(response.data.needVerify);
                            // If no verification is needed, the binding is done at once. Otherwise
                            // the countdown starts for the SMS code.
                            if (!response.data.needVerify)
                                bindSuccess.setValue(true);
                            else
                                startCountDown();
                        }
                        // The server message is shown whether or not the request succeeded.
                        showMessage(response.msg);
                    }
                });
    }

    /**
     * 验证银行卡验证码
     */
    private void verifyBankCode() {
        String smsCode = verifyCode.get();
        // The code must be exactly 6 characters. For example, "12345" is rejected and "123456"
        // passes.
        if (TextUtils.isEmpty(smsCode) || smsCode.length() != 6) {
            showMessage("请输入验证码");
            return;
        }
        loadingListener.setLoading(true);
        repository.bindBank(receiptId.get(),
                smsCode)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object response) {
                        handleVerify((BaseResponse<Void>) response);
                    }

                    public void handleVerify(BaseResponse<Void> response) {
                        if (response.isOk())
                            bindSuccess.setValue(true);
                        // The message is shown even when binding succeeds, alongside the success
                        // event.
                        showMessage(response.msg);
                    }
                });
    }

    void setLoadingListener(LoadingDialog.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    // 倒计时
    private void startCountDown() {
        // Counts down 60 000 ms in 1 000 ms ticks. A tick at 59 987 ms left shows "重新发送(59s)",
        // because the integer division drops the remainder.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                sendText.set(String.format(Locale.CHINA, "重新发送(%ds)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, sending is enabled again and the label is reset.
                sendEnabled.set(true);
                sendText.set("获取验证码");
            }
        };
        // Sending is disabled before the timer starts, and it stays off until onFinish runs.
        sendEnabled.set(false);
        countDownTimer.start();
    }

}
