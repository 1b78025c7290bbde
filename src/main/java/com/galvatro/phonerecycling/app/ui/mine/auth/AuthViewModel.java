/*
 * Drives the verification screen. refresh() starts two requests in parallel: one loads the bind
 * status and then the list of verification items, and the other loads the user's profile to
 * configure the crawler SDK. A shared counter hides the loading indicator once both have ended.
 * The bind status sets reviewLocked, profileCompleted and checkFailed, which then gate selectItem
 * and submitAudit, while the items are wrapped into row view models and split into required and
 * optional adapters. setLoadingListener must be called before refresh or submitAudit, because both
 * call the listener without a null check.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth;


import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import android.app.Application;
import android.databinding.ObservableBoolean;

import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.bqs.crawler.cloud.sdk.BqsParams;
import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.data.bean.AuthItems;
import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.data.bean.UserInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AuthItemViewModel;
import unnamed.AccountRepository;
import unnamed.ItemAdapter;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;
import unnamed.PartnerRepository;
public class AuthViewModel extends BaseViewModel {

    /**
     * Supplied by the screen through setLoadingListener and null until then.
     */
    private LoadingDialog.LoadingListener loadingListener;
    // Number of requests still running before the loading indicator is hidden
    private AtomicInteger pendingRequests = new AtomicInteger(2);

    /**
     * Both adapters are cleared and refilled by applyAuthItems on each successful item load.
     */
    public final ItemAdapter requiredItems = new ItemAdapter();
    public final ItemAdapter optionalItems = new ItemAdapter();

    /**
     * They start true and are recomputed from the adapters after each item load.
     */
    public final ObservableBoolean requiredFinished = new ObservableBoolean(true);
    public final ObservableBoolean optionalFinished = new ObservableBoolean(true);
    /**
     * Set to true when the bind status reports a check state from 1 to 3, a blacklist flag, or no
     * data at all.
     */
    public final ObservableBoolean checkFailed = new ObservableBoolean(false);

    /**
     * Both flags come from the latest bind-info response. Until it arrives they are false, so
     * submitAudit rejects with the incomplete-profile message and nothing is locked.
     */
    private boolean profileCompleted;
    private boolean reviewLocked;

    final LiveEvent<AuthItem> itemSelectEvent = new LiveEvent<>();
    final LiveEvent<String> checkStateDescEvent = new LiveEvent<>();
    private final AccountRepository authRepository = AccountRepository.getInstance();

    public AuthViewModel(Application application) {
        super(application);
    }


    /**
     * Forwards the tapped item to the screen unless submissions are locked, in which case only the
     * 48-hour wait message is shown.
     */
    public void selectItem(AuthItem item) {
        if (reviewLocked) {
            showMessage("48小时后可提交新的资料，请耐心等待。");
            return;
        }
        itemSelectEvent.setValue(item);
    }

    /**
     * The lock check runs first, so its message wins over the incomplete-profile message. Once
     * both checks pass, the indicator stays up until confirmAgreement ends, and the server message
     * is shown whether or not the response is ok.
     */
    public void submitAudit() {
        if (reviewLocked) {
            showMessage("48小时后可提交新的资料，请耐心等待。");
            return;
        }
        if (!profileCompleted) {
            showMessage("请将必填资料全部提交，才能进行审核");
            return;
        }
        loadingListener.setLoading(true);
        authRepository.confirmAgreement()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast of the emitted value to a raw BaseResponse; every
                        // subscriber here uses the same pattern to reach handleResponse.
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> t) {
                        AuthViewModel.this.showMessage(t.msg);
                    }
                });
    }



    /**
     * Success is ignored and an error shows only its message. Unlike the other calls, this one is
     * not bound to the lifecycle.
     */
    void requestVerification(String item) {
        authRepository.sendFeedback(item)
                .subscribe(o -> { }, throwable -> showMessage(throwable.getMessage()));
    }

    void setLoadingListener(LoadingDialog.LoadingListener listener) {
        this.loadingListener = listener;
    }

    void refresh() {
        // The reset to 2 must come before either request starts, so each refresh begins a fresh
        // countdown that the two loads decrement once each.
        pendingRequests.set(2);
        loadingListener.setLoading(true);
        loadBindInfo();
        loadUserInfo();
    }

    /**
     * These read the status of shared static item constants, not the adapters, and only status 1
     * counts as done.
     */
    boolean isOcrDone() {
        return AuthItem.ITEM_OCR.status == 1;
    }

    boolean isBankDone() {
        return AuthItem.ITEM_BANK.status == 1;
    }

    boolean isMnoDone() {
        return AuthItem.ITEM_MNO.status == 1;
    }

    boolean isZmDone() {
        return AuthItem.ITEM_ZM.status == 1;
    }

    boolean isAlipayDone() {
        return AuthItem.ITEM_ALIPAY.status == 1;
    }

    boolean isJdDone() {
        return AuthItem.ITEM_JD.status == 1;
    }

    boolean isTaobaoDone() {
        return AuthItem.ITEM_TAOBAO.status == 1;
    }


    boolean isOcrComplete() {
        return isItemSatisfied(AuthItem.ITEM_OCR);
    }

    boolean isContactComplete() {
        return isItemSatisfied(AuthItem.ITEM_CONTACT);
    }

    boolean isBankComplete() {
        return isItemSatisfied(AuthItem.ITEM_BANK);
    }

    boolean isMnoComplete() {
        return isItemSatisfied(AuthItem.ITEM_MNO);
    }

    boolean isJobComplete() {
        return isItemSatisfied(AuthItem.ITEM_JOB);
    }

    boolean isZmComplete() {
        return isItemSatisfied(AuthItem.ITEM_ZM);
    }

    boolean isAlipayComplete() {
        return isItemSatisfied(AuthItem.ITEM_ALIPAY);
    }

    boolean isJdComplete() {
        return isItemSatisfied(AuthItem.ITEM_JD);
    }

    boolean isSocialComplete() {
        return isItemSatisfied(AuthItem.ITEM_SOCIAL_INFO);
    }

    // An item is satisfied when it is optional, or visible, required and done
    private boolean isItemSatisfied(AuthItem item) {
        // && binds tighter than ||. With isRequired 0 the result is true whatever the status. With
        // isRequired 1, isVisible 1 and status 0 it is false, and a required item with isVisible 0
        // is also false.
        return item.isVisible == 1 && item.isRequired == 1 && item.status == 1
                || item.isRequired != 1;
    }

    private void loadBindInfo() {
        authRepository.getBindInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .flatMap((Function<BaseResponse<BindInfo>, ObservableSource<BaseResponse<AuthItems>>>) t -> {
                    // New submissions are blocked while the 48-hour wait is reported or on code 3
                    reviewLocked = "48小时后可提交新的资料，请耐心等待。".equals(t.msg)
                            || t.code == 3;
                    // The bind response is consumed here, so only the item list reaches the
                    // subscriber.
                    BindInfo bindInfo = t.data;
                    if (bindInfo != null) {
                        // For example, checkState 2 gives true, and checkState 0 without the
                        // blacklist flag gives false.
                        checkFailed.set((bindInfo.checkState >= 1 && bindInfo.checkState <= 3)
                                || bindInfo.isBlacklisted);
                        checkStateDescEvent.setValue(bindInfo.checkStateDesc);
                        profileCompleted = bindInfo.isCompleted;
                    } else {
                        // Missing data counts as failed, and profileCompleted keeps its previous
                        // value.
                        checkFailed.set(true);
                    }
                    // Chaining the item request here makes the items load only after the bind
                    // status has been applied.
                    return authRepository.getAuthItems();
                })
                .doFinally(() -> {
                    // Runs once when the whole chain ends, on success or error. Whichever load
                    // brings the counter to zero hides the indicator: if bind info ends first the
                    // count drops to 1, and the user-info load then takes it to 0.
                    if (pendingRequests.decrementAndGet() == 0) {
                        loadingListener.setLoading(false);
                    }
                })
                .subscribe(new ResponseSubscriber(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<AuthItems> t) {
                        // On a failed response the adapters keep their previous rows.
                        if (t.isOk()) {
                            applyAuthItems(t.data);
                        } else {
                            AuthViewModel.this.showMessage(t.msg);
                        }
                    }
                });
    }

    private void loadUserInfo() {
        authRepository.getMyUserInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    if (pendingRequests.decrementAndGet() == 0) {
                        loadingListener.setLoading(false);
                    }
                })
                .subscribe(new ResponseSubscriber(getContext()) {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<UserInfo> t) {
                        if (t.isOk()) {
                            // Passes the real name, ID number, stored phone and partner id to the
                            // crawler SDK, with one-key login disabled, for use by its login
                            // views.
                            BqsParams params = new BqsParams();
                            params.setName(t.data.realName);
                            params.setCertNo(t.data.idCard);
                            params.setMobile(authRepository.getPhone());
                            params.setPartnerId(PartnerRepository.getInstance().getPartnerId());
                            params.setDisableOneKeyLogin(true);
                            BqsCrawlerCloudSDK.setParams(params);
                        } else {
                            AuthViewModel.this.showMessage(t.msg);
                        }

                    }
                });
    }

    /**
     * Wraps each item with a back-reference to this view model; an empty list gives an empty
     * result.
     */
    private List<AuthItemViewModel> buildItemViewModels(List<AuthItem> items) {
        ArrayList<AuthItemViewModel> result = new ArrayList<>();
        for (AuthItem item : items) {
            result.add(new AuthItemViewModel()
                    .withItem(item)
                    .withViewModel(this));
        }
        return result;
    }

    private void applyAuthItems(AuthItems data) {
        // Clearing first makes a refresh replace the rows instead of appending to them; the
        // finished flags then follow each adapter's isAllDone.
        requiredItems.clear();
        optionalItems.clear();
        requiredItems.addAll(buildItemViewModels(data.requiredItems));
        optionalItems.addAll(buildItemViewModels(data.optionalItems));
        requiredFinished.set(requiredItems.isAllDone());
        optionalFinished.set(optionalItems.isAllDone());
    }

}
