/*
 * Fetches a price assessment for this device from AccountRepository, using the build brand and
 * model as the key. It reports progress through the loading callback the activity registers and
 * publishes a successful result on assessmentResult, which the activity observes to navigate. On
 * failure it shows the server's message instead. setLoadingCallback must run before
 * requestAssessment, because the callback is dereferenced immediately.
 */
package com.galvatro.phonerecycling.app.ui.homepage.assessment;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.os.Build;

import com.galvatro.phonerecycling.app.data.bean.Assessment;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog.LoadingListener;

public class AssessmentViewModel extends BaseViewModel {

    /**
     * Starts false; AssessmentActivity sets it true when its check animation completes.
     */
    public final ObservableBoolean confirmable = new ObservableBoolean(false);

    LiveEvent<Assessment> assessmentResult = new LiveEvent<>();

    private LoadingListener loadingCallback;
    private final AccountRepository repository;

    public AssessmentViewModel(Application application) {
        super(application);

        repository = AccountRepository.getInstance();
    }

    public void requestAssessment() {
        loadingCallback.setLoading(true);
        // The device key joins brand and model with one space, so for example a brand "Acme" and
        // model "X1" give "Acme X1".
        repository.getAssessment(Build.BRAND + " " + Build.MODEL)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingCallback.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object respose) {
                        handleResponse((BaseResponse<Assessment>) respose);
                    }

                    public void handleResponse(BaseResponse<Assessment> assessmentResponse) {
                        if (assessmentResponse.isOk()) {
                            // Setting the value on the event is what triggers the activity's
                            // navigation to the schedule screen.
                            assessmentResult.setValue(assessmentResponse.data);
                        } else {
                            showMessage(assessmentResponse.msg);
                        }
                    }
                });
    }

    void setLoadingCallback(LoadingListener callback) {
        this.loadingCallback = callback;
    }
}
