/*
 * Holds the job-information form state and requests it from AccountRepository. The public
 * observable fields bind to the layout, and JobActivity's area sheet sets the region codes. For
 * each of the three document images, the view model keeps a URL event that JobActivity observes to
 * display it and a private path that submit sends. loadJobInfo fills all of these from the server,
 * uploadImage replaces the one image chosen by pendingImageType, and submit validates and sends
 * the fields. setLoadingController must be called before any of these, since each one drives the
 * loading dialog through it.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.job;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.ImageFile;
import com.galvatro.phonerecycling.app.data.bean.JobInfo;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import unnamed.LiveEvent;
import unnamed.AccountRepository;
import unnamed.LoadingDialog;
import unnamed.LifecycleHelper;
public class JobViewModel extends BaseViewModel {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> area = new ObservableField<>();
    public final ObservableField<String> workTime = new ObservableField<>();
    /**
     * Starts at -1 until JobActivity copies in the item's status. A status of 1 makes the form
     * read-only in the activity, and 2 lets submit skip the province, city and county checks.
     */
    public final ObservableInt status = new ObservableInt(-1);
    final ObservableField<String> provinceCode = new ObservableField<>();
    final ObservableField<String> cityCode = new ObservableField<>();
    final ObservableField<String> countyCode = new ObservableField<>();
    /**
     * Holds one of JobActivity's POSITION_ constants; selectImage sets it before the camera opens,
     * and it is read when an upload response arrives.
     */
    int pendingImageType;
    private LoadingDialog.LoadingListener loadingController;
    LiveEvent<Boolean> submitResult = new LiveEvent<>();
    LiveEvent<String> labourContractImageUrl = new LiveEvent<>();
    LiveEvent<String> workCardImageUrl = new LiveEvent<>();
    LiveEvent<String> proofOfIncomeImageUrl = new LiveEvent<>();
    /**
     * These server-side paths are what submit sends; they are not validated, so an image slot
     * never filled goes out as null.
     */
    private final ObservableField<String> labourContractImagePath = new ObservableField<>();
    private final ObservableField<String> workCardImagePath = new ObservableField<>();
    private final ObservableField<String> proofOfIncomeImagePath = new ObservableField<>();

    private AccountRepository repository;

    public JobViewModel(@NonNull Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    void loadJobInfo() {
        // The loading dialog stays up until doFinally hides it on completion, error or disposal.
        loadingController.setLoading(true);
        repository.getJobInfo()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingController.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<JobInfo>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<JobInfo> response) {
                        // On success every field is overwritten, including the image URL events
                        // that redraw the three images in JobActivity; otherwise only the server
                        // message is shown.
                        if (response.isOk()) {
                            name.set(response.data.name);
                            phone.set(response.data.phone);
                            address.set(response.data.address);
                            area.set(response.data.area);
                            workTime.set(response.data.workTime);
                            provinceCode.set(response.data.provinceCode);
                            cityCode.set(response.data.cityCode);
                            countyCode.set(response.data.countyCode);
                            labourContractImageUrl.setValue(response.data.labourContractImageUrl);
                            workCardImageUrl.setValue(response.data.workCardImageUrl);
                            proofOfIncomeImageUrl.setValue(response.data.proofOfIncomeImageUrl);
                            labourContractImagePath.set(response.data.labourContractImagePath);
                            workCardImagePath.set(response.data.workCardImagePath);
                            proofOfIncomeImagePath.set(response.data.proofOfIncomeImagePath);
                        } else JobViewModel.this.showMessage(response.msg);
                    }
                });
    }

    /**
     * 提交
     */
    public void submit() {
        // Fields are read once into locals, so validation and the request use the same values.
        String name = this.name.get();
        String phone = this.phone.get();
        String address = this.address.get();
        String workTime = this.workTime.get();
        String provinceCode = this.provinceCode.get();
        String cityCode = this.cityCode.get();
        String countyCode = this.countyCode.get();
        String labourContractImagePath = this.labourContractImagePath.get();
        String workCardImagePath = this.workCardImagePath.get();
        String proofOfIncomeImagePath = this.proofOfIncomeImagePath.get();

        // Checks run in a fixed order and stop at the first failure, so each tap shows one
        // message. The order is name, phone, then province, city and county unless status is 2,
        // then street address. Work time and the three images are not checked.
        if (TextUtils.isEmpty(name)) {
            showMessage("请填写单位名称");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showMessage("请填写单位电话");
            return;
        }

        if (status.get() != 2 && TextUtils.isEmpty(provinceCode)) {
            showMessage("请选择单位所在地省份");
            return;
        }

        if (status.get() != 2 && TextUtils.isEmpty(cityCode)) {
            showMessage("请选择单位所在地城市");
            return;
        }

        if (status.get() != 2 && TextUtils.isEmpty(countyCode)) {
            showMessage("请选择单位所在地区县");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            showMessage("请填写单位所在地具体街道门牌号");
            return;
        }

        loadingController.setLoading(true);
        // Only the three region codes are sent, not the area label; when status is 2 those codes
        // may still be empty or null.
        repository.submitRecyclingInfo(name, phone, provinceCode, cityCode, countyCode, address, workTime, labourContractImagePath, workCardImagePath, proofOfIncomeImagePath)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingController.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<Void>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            // True makes the activity post PlaceholderHolder and close.
                            submitResult.setValue(true);
                        } else {
                            loadingController.setLoading(false);
                            JobViewModel.this.showMessage(response.msg);
                        }
                    }
                });
    }

    /**
     * Turns the file Uri back into an absolute path, uploads it, and stores the returned URL and
     * path in the slot named by pendingImageType.
     */
    void uploadImage(Uri uri) {
        loadingController.setLoading(true);

        // new URI throws URISyntaxException for a string it rejects, for example a path containing
        // a space. doOnError shows the invalid-image message for that case before the error
        // reaches the subscriber.
        Observable.just(uri)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .map(u -> new File(new URI(u.toString())))
                .map(File::getAbsolutePath)
                .flatMap((Function<String, ObservableSource<BaseResponse<ImageFile>>>) path -> repository.uploadImage(path))
                .doOnError(throwable -> {
                    if (throwable instanceof URISyntaxException) {
                        showMessage("选择了无效的图片");
                    }
                })
                .doFinally(() -> loadingController.setLoading(false))
                .subscribe(new ResponseSubscriber<BaseResponse<ImageFile>>(getContext()) {
                    @Override
                    public void onNext(BaseResponse<ImageFile> response) {
                        if (response.isOk()) {
                            // The switch reads pendingImageType when the response arrives; a value
                            // other than the three positions changes nothing.
                            switch (pendingImageType) {
                                case JobActivity.POSITION_LABOUR_CONTRACT:
                                    labourContractImageUrl.setValue(response.data.url);
                                    labourContractImagePath.set(response.data.path);
                                    break;
                                case JobActivity.POSITION_WORK_CARD:
                                    workCardImageUrl.setValue(response.data.url);
                                    workCardImagePath.set(response.data.path);
                                    break;
                                case JobActivity.POSITION_PROOF_OF_INCOME:
                                    proofOfIncomeImageUrl.setValue(response.data.url);
                                    proofOfIncomeImagePath.set(response.data.path);
                                    break;
                            }
                        } else JobViewModel.this.showMessage(response.msg);
                    }
                });
    }

    /**
     * JobActivity passes itself here in onBoundDataBinding. loadJobInfo, submit and uploadImage
     * call it without a null check, so it must be set first.
     */
    void setLoadingController(LoadingDialog.LoadingListener controller) {
        loadingController = controller;
    }
}
