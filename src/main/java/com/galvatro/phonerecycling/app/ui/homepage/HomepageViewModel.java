/*
 * View model behind the home page. loadHomepage fires five independent requests whose successful
 * replies fill the bound banner list, bulletin list, notice, title, description and price.
 * checkBindInfo drives the recycling entry: it checks login, then the user's bind info, and either
 * shows a message, raises one of the LiveEvent signals, or chains into loadRecyclingRecord to
 * publish the current record. The loading listener set through setLoadingListener is switched on
 * at the start of that chain and off at whichever step ends it.
 */
package com.galvatro.phonerecycling.app.ui.homepage;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.data.bean.Bulletin;
import com.galvatro.phonerecycling.app.data.bean.HomepageImages;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.List;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class HomepageViewModel extends BaseViewModel {

    /**
     * Bound collections: each successful load appends with addAll, so calling loadHomepage again
     * adds the same items again.
     */
    public final ObservableArrayList<String> banners = new ObservableArrayList<>();
    public final ObservableArrayList<Bulletin> bulletins = new ObservableArrayList<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> notice = new ObservableField<>();
    /**
     * Shown until the help-text request succeeds and replaces it.
     */
    public final ObservableField<String> price = new ObservableField<>("8000.00");

    /**
     * One-shot signals for the page: loginRequired is emitted as FALSE when no user is logged in,
     * needInfo and noRecycling as true, and recyclingRecord carries the loaded record.
     */
    public final LiveEvent<Boolean> loginRequired = new LiveEvent<>();
    public final LiveEvent<Boolean> noRecycling = new LiveEvent<>();
    public final LiveEvent<Boolean> needInfo = new LiveEvent<>();
    public final LiveEvent<RecyclingRecord> recyclingRecord = new LiveEvent<>();
    public final LiveEvent<Boolean> hasNotice = new LiveEvent<>();


    /**
     * Must be set through setLoadingListener before checkBindInfo runs, since both it and
     * loadRecyclingRecord call it directly.
     */
    private LoadingDialog.LoadingListener loadingView;

    private final AccountRepository repository = AccountRepository.getInstance();


    public HomepageViewModel(Application application) {
        super(application);
    }


    /**
     * 检查用户授信信息, 账户是否已经完善授信资料
     */
    public void checkBindInfo() {
        // A logged-out user gets only the loginRequired event; no loading state or request is
        // started.
        if (!repository.isLoggedIn()) {
            // 未登录
            this.loginRequired.setValue(Boolean.FALSE);
            return;
        }
        loadingView.setLoading(true);
        repository.getBindInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doOnError(throwable -> {
                    // A failed request clears the loading state here; a successful reply clears it
                    // in whichever branch handles it.
                    loadingView.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // ResponseSubscriber delivers Object, so the reply is cast to the
                        // bind-info response type.
                        handleBindInfo((BaseResponse<BindInfo>) o);
                    }

                    public void handleBindInfo(BaseResponse<BindInfo> response) {
                        if (response.isOk()) {
                            BindInfo bindInfo = response.data;

                            // Decision order: an incomplete profile asks for info; completed but
                            // blacklisted shows the score message; checkState 1 or 2 means under
                            // review; any other state, for example 0 or 3, loads the recycling
                            // record, and loading stays on until that request ends.
                            if (bindInfo.isCompleted) {
                                // 采集完成
                                if (bindInfo.isBlacklisted) {
                                    // 用户信息在黑名单中
                                    loadingView.setLoading(false);
                                    showMessage("您的信用资料综合评分不足!");
                                } else if (bindInfo.checkState >= 1 && bindInfo.checkState < 3) {
                                    // 用户信息正在等待审核
                                    loadingView.setLoading(false);
                                    showMessage("用户信息正在审核中");
                                } else {
                                    // 加载回收记录
                                    loadRecyclingRecord();
                                }
                            } else {
                                // 用户资料未完成
                                loadingView.setLoading(false);
                                showMessage("请先完善您的信息");
                                needInfo.setValue(true);
                            }
                        } else {
                            loadingView.setLoading(false);
                            showMessage(response.msg);
                        }
                    }
                });
    }

    public void loadHomepage() {
        // 加载公告
        repository.getPolicyText()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleNotice((BaseResponse<String>) o);
                    }

                    public void handleNotice(BaseResponse<String> response) {
                        if (response.isOk()) {
                            notice.set(response.data);
                            // hasNotice is true only for a non-empty notice, so the page can hide
                            // an empty one.
                            hasNotice.setValue(!TextUtils.isEmpty(response.data));
                        }
                    }
                });

        // 加载banner图
        repository.getHomepageImages(1)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleBanners((BaseResponse<HomepageImages>) o);
                    }

                    public void handleBanners(BaseResponse<HomepageImages> response) {
                        if (response.isOk()) {
                            banners.addAll(response.data.images);
                        }
                    }
                });

        // 加载回收条目; 和标题;
        repository.getHomepageImages(2)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleTitleDescription((BaseResponse<HomepageImages>) o);
                    }

                    public void handleTitleDescription(BaseResponse<HomepageImages> response) {
                        if (!response.isOk()) {
                            return;
                        }
                        // The second image group supplies the title from its first image entry and
                        // the description from its first description; an empty list leaves the
                        // previous value.
                        List<String> images = response.data.images;
                        if (!images.isEmpty()) {
                            title.set(images.get(0));
                        }

                        List<String> descriptions = response.data.descriptions;
                        if (!descriptions.isEmpty()) {
                            description.set(descriptions.get(0));
                        }
                    }
                });

        // 加载公告;
        repository.getBulletins()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleBulletins((BaseResponse<List<Bulletin>>) o);
                    }

                    public void handleBulletins(BaseResponse<List<Bulletin>> response) {
                        if (response.isOk()) {
                            bulletins.addAll(response.data);
                        } else {
                            showMessage(response.msg);
                        }
                    }
                });

        // 获取最高价格;
        repository.getHelpText()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handlePrice((BaseResponse<String>) o);
                    }

                    public void handlePrice(BaseResponse<String> response) {
                        if (response.isOk()) {
                            // Replaces the default price with the server text as is.
                            price.set(response.data);
                        }
                    }
                });
    }

    public void setLoadingListener(LoadingDialog.LoadingListener loadingListener) {
        loadingView = loadingListener;
    }

    /**
     * Reached only from checkBindInfo once the profile is complete and not blocked; doFinally
     * clears the loading state whether the record loads or fails.
     */
    private void loadRecyclingRecord() {
        repository.getRecyclingRecord()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> {
                    // 加载完成后回来取消loading状态
                    loadingView.setLoading(false);
                })
                .subscribe(new ResponseSubscriber(HomepageViewModel.this.getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleRecyclingRecord((BaseResponse<RecyclingRecord>) o);
                    }

                    public void handleRecyclingRecord(BaseResponse<RecyclingRecord> response) {
                        if (response.isOk()) {
                            // An ok reply without data emits nothing.
                            if (response.data != null) {
                                recyclingRecord.setValue(response.data);
                            }
                        } else {
                            // These two exact server messages mean nothing is in progress and
                            // become the noRecycling event instead of a message; any other failure
                            // message is shown.
                            if ("暂无回收中信息".equals(response.msg)
                                    || "暂无回租中信息".equals(response.msg)) {
                                noRecycling.setValue(true);
                            } else {
                                showMessage(response.msg);
                            }
                        }
                    }
                });
    }
}
