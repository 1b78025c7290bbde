/*
 * Fetches the help page address from AccountRepository and publishes it through url. The request
 * is bound to this view model's lifecycle. An ok response sets url to the address in its data; any
 * other response only shows its message, so no url is emitted.
 */
package com.galvatro.phonerecycling.app.ui.mine.help;


import android.arch.lifecycle.MutableLiveData;
import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
public class HelpCenterViewModel extends BaseViewModel {

	MutableLiveData<String> url = new MutableLiveData<>();

	private AccountRepository repository;

	public HelpCenterViewModel(Application application) {
		super(application);
		repository = AccountRepository.getInstance();
	}

	/**
	 * No loading listener is involved here, so nothing marks the request as in progress.
	 */
	void loadHelpUrl() {
		repository.getServiceUrl()
				.compose(LifecycleHelper.bindToLifecycle(this))
				.subscribe(new ResponseSubscriber(getContext()) {

					@Override
					public void onNext(Object o) {
						onUrlResponse((BaseResponse) o);
					}

					public void onUrlResponse(BaseResponse<Url> response) {
						if (response.isOk()) {
							url.setValue(response.data.url);
						} else {
							showMessage(response.msg);
						}
					}
				});
	}
}
