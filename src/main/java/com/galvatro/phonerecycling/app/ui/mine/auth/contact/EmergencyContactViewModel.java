/*
 * Holds the emergency contact form as observable fields bound to the layout and uses
 * AccountRepository to load and save them. loadContact fills all six fields from the server.
 * submit validates the fields, sends them and fires finishEvent on success. Both requests toggle
 * loadingListener around the call, so setLoadingListener must run first. Both are tied to this
 * view model's lifecycle through LifecycleHelper.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.contact;

import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.galvatro.phonerecycling.app.data.bean.EmergencyContact;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;

public class EmergencyContactViewModel extends BaseViewModel {

    public ObservableField<String> relationship = new ObservableField<>();
    public ObservableField<String> otherRelationship = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> otherPhone = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> otherName = new ObservableField<>();
    /**
     * Set by the activity from the auth item; it stays -1 until then. A value of 1 makes the
     * activity ignore taps on the pickers.
     */
    public final ObservableInt contactStatus = new ObservableInt(-1);
    public final ObservableInt pageStatus = new ObservableInt(-1);
    private LoadingDialog.LoadingListener loadingListener;
    private AccountRepository repository;
    /**
     * A one-shot event observed by the activity; a value of true makes the activity post
     * PlaceholderHolder and finish.
     */
    LiveEvent<Boolean> finishEvent = new LiveEvent<>();

    public EmergencyContactViewModel(Application application) {
        super(application);
        repository = AccountRepository.getInstance();
    }

    /**
     * doFinally hides the loading dialog when the request completes, errors or is disposed.
     */
    void loadContact() {
        loadingListener.setLoading(true);
        repository.getEmergencyContact()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // ResponseSubscriber delivers an untyped object; the raw cast lets the
                        // typed handler read response.data.
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<EmergencyContact> response) {
                        if (response.isOk()) {
                            // Only an ok response overwrites the fields; a failed response shows
                            // the server message and leaves the current values in place.
                            relationship.set(response.data.relationship);
                            name.set(response.data.name);
                            otherRelationship.set(response.data.otherRelationship);
                            otherName.set(response.data.otherName);
                            phone.set(response.data.phone);
                            otherPhone.set(response.data.otherPhone);
                        } else {
                            EmergencyContactViewModel.this.showMessage(response.msg);
                        }
                    }
                });

    }

    public void submit() {
        final String relationshipVal = relationship.get();
        final String phoneVal = phone.get();
        final String otherRelationshipVal = otherRelationship.get();
        final String otherPhoneVal = otherPhone.get();
        final String nameVal = name.get();
        final String otherNameVal = otherName.get();

        // All six values must be non-empty, and TextUtils.isEmpty treats null and "" alike. One
        // gap shows the message and sends no request.
        if (TextUtils.isEmpty(relationshipVal) || TextUtils.isEmpty(phoneVal) ||
                TextUtils.isEmpty(otherRelationshipVal) || TextUtils.isEmpty(otherPhoneVal) ||
                TextUtils.isEmpty(nameVal) || TextUtils.isEmpty(otherNameVal)) {
            showMessage("请补全信息");
            return;
        }

        loadingListener.setLoading(true);
        // The order is relationship, name, phone, then the same three for the other contact; it
        // must match the repository method's parameters.
        repository.updateAccountInfo(relationshipVal, nameVal, phoneVal, otherRelationshipVal, otherNameVal, otherPhoneVal)
                .compose(LifecycleHelper.bindToLifecycle(this))
                .doFinally(() -> loadingListener.setLoading(false))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Void> response) {
                        if (response.isOk()) {
                            finishEvent.setValue(true);
                        }
                        // The server message shows on success too, and the activity then closes on
                        // finishEvent.
                        EmergencyContactViewModel.this.showMessage(response.msg);
                    }
                });
    }

    /**
     * Called during binding, which happens before onLoadData can call loadContact.
     */
    void setLoadingListener(LoadingDialog.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

}
