package com.galvatro.phonerecycling.app.ui.mine.help;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.Url;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.LifecycleHelper;
import unnamed.O000OO00;

public class HelpCenterViewModel extends BaseViewModel {

	O000OO00<String> url = new O000OO00<>();

	private AccountRepository repository;

	public HelpCenterViewModel(Application application) {
		super(application);
		repository = AccountRepository.getInstance();
	}

	/**
	 * No loading indicator is driven here. A successful response passes data.url to observers; a
	 * failed one only shows its message.
	 */
	void loadHelpUrl() {
		repository.getServiceUrl()
				.O000000o(LifecycleHelper.bindToLifecycle(this))
				.O000000o(new ResponseSubscriber(getLoader()) {

					@Override
					public void onNext(Object o) {
						onUrlResponse((BaseResponse) o);
					}

					public void onUrlResponse(BaseResponse<Url> response) {
						if (response.isOk()) {
							url.O00000Oo(response.data.url);
						} else {
							showMessage(response.msg);
						}
					}
				});
	}
}
