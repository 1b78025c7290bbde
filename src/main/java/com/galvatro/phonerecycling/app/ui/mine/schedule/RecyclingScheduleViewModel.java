/*
 * Drives a phone-recycling order screen: it submits the device order, loads the user's current
 * recycling record, repayment schedule, refund and extension data, and runs a two-step refund
 * flow, all through AccountRepository RxJava calls. Each request turns on the loading indicator
 * through loadingListener, binds to this ViewModel's lifecycle, and hands each response to a
 * ResponseSubscriber whose handleResponse writes observable fields or LiveEvents for the view.
 * orderId is the shared state that gates most requests; it is filled only after a recycling record
 * loads. The refund flow first asks for a swift number, which also says whether an SMS code is
 * required, and then verifies that code against the stored swiftNumber. paymentType, read from the
 * contact-text call, can route a refund to an order-detail request instead. setLoadingListener
 * must be called before any request, because loadingListener is used without a null check.
 */
package com.galvatro.phonerecycling.app.ui.mine.schedule;


import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.ExtensionInfo;
import com.galvatro.phonerecycling.app.data.bean.Order;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.data.bean.RecyclingSchedule;
import com.galvatro.phonerecycling.app.data.bean.RecyclingScheduleList;
import com.galvatro.phonerecycling.app.data.bean.RefundInfo;
import com.galvatro.phonerecycling.app.data.bean.RefundSwiftNumber;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AccountRepository;
import unnamed.DeviceUtils;
import unnamed.ItemAdapter;
import unnamed.ItemRecyclingScheduleModel;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;
public class RecyclingScheduleViewModel extends BaseViewModel {

    /**
     * Each successful loadRecyclingSchedule passes its converted item models to this adapter's
     * addAll.
     */
    public final ItemAdapter adapter = new ItemAdapter();

    /**
     * Starts true and is cleared only when loadRecyclingRecord receives a non-null record.
     */
    public final ObservableBoolean showAgreement = new ObservableBoolean(true);
    public final ObservableBoolean agreed = new ObservableBoolean(false);
    public final ObservableField<String> amount = new ObservableField<>("0.00");
    public final ObservableField<String> duration = new ObservableField<>("0");
    /**
     * The device fields start from Build constants and total storage, and a loaded record
     * overwrites them; submitOrder sends their current values.
     */
    public final ObservableField<String> phoneModel = new ObservableField<>(Build.BRAND + " " + Build.MODEL);
    public final ObservableField<String> phoneMemory = new ObservableField<>(DeviceUtils.getTotalStorageSize(getContext()));
    public final ObservableField<String> phoneOs = new ObservableField<>("Android " + Build.VERSION.RELEASE);
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> bankAccount = new ObservableField<>();
    /**
     * Must be exactly six characters before a verify request is sent, and is cleared after each
     * verify attempt.
     */
    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Cleared when a code request starts. It is set again when that request fails, when orderId is
     * null, or when the countdown finishes.
     */
    public final ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);
    public final ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    /**
     * Cleared by the non-order refund branches and set again by their early returns or doFinally
     * blocks, so it is only off while a request is in flight.
     */
    public final ObservableBoolean submitEnabled = new ObservableBoolean(true);
    /**
     * Copied from the last swift-number response, and decides whether the next submit verifies a
     * code or asks for a new swift number.
     */
    public final ObservableBoolean needVerify = new ObservableBoolean(false);
    /**
     * The three bank fields are the parameters of the bank refund variant and of
     * loadOrderWithBank.
     */
    public final ObservableField<String> bankAmount = new ObservableField<>("0.00");
    public final ObservableField<String> bankDuration = new ObservableField<>("0");
    public final ObservableField<String> bankCount = new ObservableField<>("0");
    public final ObservableField<String> amountText = new ObservableField<>("0.00");
    /**
     * Only ever moves from true to false, because each load ANDs it with that page's count being
     * zero.
     */
    public final ObservableBoolean emptyList = new ObservableBoolean(true);
    public final ObservableBoolean showActions = new ObservableBoolean(true);
    /**
     * The three refund fields are filled by loadRefundInfo; refundAmount is then sent by
     * getRefundSwiftNumber and getOrder.
     */
    public final ObservableField<String> refundAmount = new ObservableField<>("0.00");
    public final ObservableField<String> refundPrincipal = new ObservableField<>("0.00");
    public final ObservableField<String> overdueAmount = new ObservableField<>("0.00");
    public final ObservableField<String> rate = new ObservableField<>();
    public final ObservableField<String> total = new ObservableField<>("0.00");

    final LiveEvent<Boolean> refundInfoLoaded = new LiveEvent<>();
    final LiveEvent<Boolean> verifySuccess = new LiveEvent<>();
    final LiveEvent<List<ExtensionInfo>> extensionInfos = new LiveEvent<>();
    /**
     * Serves both as an event for the view and as the stored order id; its getValue is the null
     * guard that refund, extension and order requests check first.
     */
    final LiveEvent<Long> orderId = new LiveEvent<>();
    final LiveEvent<String> orderDetail = new LiveEvent<>();

    /**
     * Set by a successful swift-number request and read by both verify methods. It is null until
     * the first such success.
     */
    private String swiftNumber;
    /**
     * Holds the data of the last successful contact-text response. A failed response leaves the
     * previous value, so it is null until one succeeds.
     */
    private String paymentType;

    /**
     * Refers only to the most recent timer started by startCountDown.
     */
    private CountDownTimer countDownTimer;
    private LoadingDialog.LoadingListener loadingListener;

    private final AccountRepository accountRepository = AccountRepository.getInstance();

    public RecyclingScheduleViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the order fields. On success, or when the server returns the one specific message text
     * checked below, it reloads the recycling record so that orderId and the displayed fields
     * follow the server's state. The response message is shown in every case.
     */
    public void submitOrder() {
        loadingListener.setLoading(true);

        accountRepository.submitOrderDetail(amount.get(), duration.get(), phoneModel.get(), phoneMemory.get(),
                phoneOs.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        if (response.isOk() || "亲，您的订单正在审核中".equals(response.msg)) {
                            loadRecyclingRecord();
                        }
                        showMessage(response.msg);
                    }
                });
    }

    public void loadRefundInfo() {
        loadingListener.setLoading(true);

        // Chains two calls: the contact-text result only updates paymentType, and getRefundInfo
        // runs whatever that first result was. The raw Function cast lets flatMap accept a lambda
        // whose response types don't match the stream's generic types.
        accountRepository.getContactText()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .flatMap((Function) ((Function<BaseResponse, ObservableSource>) response -> {
                    if (response.isOk()) {
                        paymentType = (String) response.data;
                    }
                    return accountRepository.getRefundInfo();
                }))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    // refundInfoLoaded fires after the three fields are set, so an observer that
                    // reacts to it reads the new values.
                    public void handleResponse(BaseResponse<RefundInfo> response) {
                        if (response.isOk()) {
                            refundAmount.set(response.data.refundAmount);
                            overdueAmount.set(response.data.overdueAmount);
                            refundPrincipal.set(response.data.amount);
                            refundInfoLoaded.setValue(true);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    public void loadExtensionInfos() {
        // Without an order id nothing is requested and the loading indicator is never shown.
        if (orderId.getValue() == null) {
            return;
        }
        loadingListener.setLoading(true);

        // Same two-step chain as loadRefundInfo, but the second call fetches the extension list
        // for the current orderId and posts it to extensionInfos.
        accountRepository.getContactText()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .flatMap((Function) ((Function<BaseResponse, ObservableSource>) response -> {
                    if (response.isOk()) {
                        paymentType = (String) response.data;
                    }
                    return accountRepository.getExtensionInfos(orderId.getValue());
                }))
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<List<ExtensionInfo>> response) {
                        if (response.isOk()) {
                            extensionInfos.setValue(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Disables the code button right away. It stays disabled until the request fails, orderId
     * turns out to be null, or the countdown finishes.
     */
    public void onCodeButtonClick() {
        codeButtonEnabled.set(false);
        requestRefundSwiftNumber();
    }

    public void onRefundWithBankClick() {
        codeButtonEnabled.set(false);
        requestRefundSwiftNumberWithBank();
    }

    /**
     * Chooses one of three paths. If paymentType equals the checked string, it only loads the
     * order and leaves submitEnabled as it is. Otherwise it disables submit and, with needVerify
     * true, verifies the entered code; with needVerify false it requests a swift number, which may
     * succeed without any code.
     */
    public void onRefundClick() {
        if ("lianlian".equals(paymentType)) {
            loadOrder();
        } else {
            submitEnabled.set(false);
            if (needVerify.get()) {
                verifyRefundCode();
            } else {
                requestRefundSwiftNumber();
            }
        }
    }

    /**
     * Bank variant of onRefundClick with the same three-way choice, routed to the bank methods
     * that send bankAmount, bankDuration and bankCount.
     */
    public void onRefundWithBankSubmit() {
        if ("lianlian".equals(paymentType)) {
            loadOrderWithBank();
        } else {
            submitEnabled.set(false);
            if (needVerify.get()) {
                verifyRefundCodeWithBank();
            } else {
                requestRefundSwiftNumberWithBank();
            }
        }
    }

    /**
     * Loads one page of schedule entries for the given order. It converts them to item models for
     * the adapter and updates emptyList from the response's count.
     */
    void loadRecyclingSchedule(long orderId) {
        loadingListener.setLoading(true);

        accountRepository.getRecyclingSchedule(orderId)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<RecyclingScheduleList> response) {
                        if (response.isOk()) {
                            adapter.addAll(toItemModels(response.data.schedules));
                            // Example: emptyList true and count 0 stays true; a later count of 3
                            // makes it false; a following count of 0 leaves it false.
                            emptyList.set(emptyList.get() && response.data.count == 0);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Must be called before any request method, since every request path dereferences
     * loadingListener.
     */
    void setLoadingListener(LoadingDialog.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Calls onFinish directly so the button text and enabled state reset at once, then cancels so
     * no later tick overwrites the text.
     */
    public void finishCountDown() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Cancels the timer so its ticks stop writing codeButtonText once the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * First step of the plain refund flow. It asks the server for a swift number tied to orderId
     * and refundAmount.
     */
    private void requestRefundSwiftNumber() {
        Long orderId = this.orderId.getValue();
        // Both buttons are restored here because the caller disabled one of them before calling.
        if (orderId == null) {
            submitEnabled.set(true);
            codeButtonEnabled.set(true);
            return;
        }
        loadingListener.setLoading(true);

        accountRepository.getRefundSwiftNumber(orderId, refundAmount.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    // Only submit is re-enabled here. The code button stays off until a failure or
                    // until the countdown ends.
                    loadingListener.setLoading(false);
                    submitEnabled.set(true);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    // needVerify false means the refund is accepted without a code, so
                    // verifySuccess fires at once. needVerify true starts the 60-second resend
                    // countdown.
                    public void handleResponse(BaseResponse<RefundSwiftNumber> response) {
                        if (response.isOk()) {
                            swiftNumber = response.data.swiftNumber;
                            needVerify.set(response.data.needVerify);
                            if (!response.data.needVerify) {
                                verifySuccess.setValue(true);
                                verifyCode.set("");
                                showMessage(response.msg);
                            } else {
                                startCountDown();
                                showMessage("验证码已发送");
                            }
                        } else {
                            codeButtonEnabled.set(true);
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Second step of the plain refund flow. It checks the entered code locally before anything is
     * sent; for example, "12345" is rejected and submit is re-enabled without a request.
     */
    private void verifyRefundCode() {
        String verifyCode = this.verifyCode.get();
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            submitEnabled.set(true);
            showMessage("请输入验证码");
            return;
        }
        loadingListener.setLoading(true);

        // Pairs the code with the swiftNumber from the last successful swift-number request.
        accountRepository.updateBankInfo(swiftNumber, this.verifyCode.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                    submitEnabled.set(true);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        // verifySuccess carries false on failure too, so observers see both
                        // outcomes. The qualified name is needed because the captured local
                        // verifyCode shadows the field.
                        verifySuccess.setValue(response.isOk());
                        RecyclingScheduleViewModel.this.verifyCode.set("");
                        showMessage(response.msg);
                    }
                });
    }

    /**
     * Bank variant of requestRefundSwiftNumber. It sends the three bank fields instead of
     * refundAmount and handles the response the same way.
     */
    private void requestRefundSwiftNumberWithBank() {
        Long orderId = this.orderId.getValue();
        if (orderId == null) {
            submitEnabled.set(true);
            codeButtonEnabled.set(true);
            return;
        }
        loadingListener.setLoading(true);

        accountRepository.getRefundSwiftNumberWithBank(orderId, bankAmount.get(), bankDuration.get(), bankCount.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                    submitEnabled.set(true);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<RefundSwiftNumber> response) {
                        if (response.isOk()) {
                            swiftNumber = response.data.swiftNumber;
                            needVerify.set(response.data.needVerify);
                            if (!response.data.needVerify) {
                                verifySuccess.setValue(true);
                                verifyCode.set("");
                                showMessage(response.msg);
                            } else {
                                startCountDown();
                                showMessage("验证码已发送");
                            }
                        } else {
                            codeButtonEnabled.set(true);
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Bank variant of verifyRefundCode. It applies the same six-character check and sends
     * swiftNumber with the code through saveAddress.
     */
    private void verifyRefundCodeWithBank() {
        String verifyCode = this.verifyCode.get();
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            submitEnabled.set(true);
            showMessage("请输入验证码");
            return;
        }
        loadingListener.setLoading(true);

        accountRepository.saveAddress(swiftNumber, this.verifyCode.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                    submitEnabled.set(true);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        verifySuccess.setValue(response.isOk());
                        RecyclingScheduleViewModel.this.verifyCode.set("");
                        showMessage(response.msg);
                    }
                });
    }

    /**
     * Wraps each schedule in an item model in list order, using setItem's return value as the
     * model; an empty list gives an empty result.
     */
    private List<ItemRecyclingScheduleModel> toItemModels(List<RecyclingSchedule> schedules) {
        List<ItemRecyclingScheduleModel> models = new ArrayList<>();
        for (RecyclingSchedule schedule : schedules) {
            models.add(new ItemRecyclingScheduleModel().setItem(schedule));
        }
        return models;
    }

    /**
     * Runs 60 seconds with a tick every second. Each tick shows the whole seconds left; integer
     * division truncates, so 59999 ms displays 59. The button is disabled before start so it can't
     * be pressed during the countdown.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButtonText.set(String.format(Locale.CHINA, "重新发送(%ds)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                codeButtonEnabled.set(true);
                codeButtonText.set("获取验证码");
            }
        };
        codeButtonEnabled.set(false);
        countDownTimer.start();
    }

    /**
     * Does not turn loading on itself; it runs inside submitOrder's request, and its doFinally
     * clears the indicator again.
     */
    private void loadRecyclingRecord() {
        accountRepository.getRecyclingRecord()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<RecyclingRecord> response) {
                        if (response.isOk()) {
                            RecyclingRecord record = response.data;
                            // A null record keeps the agreement and the device defaults. A
                            // non-null one fills the fields and sets orderId, which enables the
                            // refund and extension requests.
                            if (record != null) {
                                showAgreement.set(false);
                                phoneModel.set(record.phoneModel);
                                phoneOs.set(record.phoneOs);
                                phoneMemory.set(record.phoneMemory);
                                amount.set(record.amount);
                                duration.set(record.duration);
                                orderId.setValue(record.id);
                            }
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Payment-type refund path: fetches the order for orderId and refundAmount and posts the
     * order's string form to orderDetail for the view.
     */
    private void loadOrder() {
        Long orderId = this.orderId.getValue();
        if (orderId == null) {
            return;
        }
        loadingListener.setLoading(true);

        accountRepository.getOrder(orderId, refundAmount.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Order> response) {
                        if (response.isOk()) {
                            orderDetail.setValue(response.data.toString());
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Bank version of loadOrder that sends the bank fields. Its doFinally also sets submitEnabled
     * back to true.
     */
    private void loadOrderWithBank() {
        Long orderId = this.orderId.getValue();
        if (orderId == null) {
            return;
        }
        loadingListener.setLoading(true);

        accountRepository.getOrderDetail(orderId, bankAmount.get(), bankDuration.get(), bankCount.get())
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    loadingListener.setLoading(false);
                    submitEnabled.set(true);
                })
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Order> response) {
                        if (response.isOk()) {
                            orderDetail.setValue(response.data.toString());
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });
    }
}
