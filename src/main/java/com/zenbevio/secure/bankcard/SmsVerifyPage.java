/*
 * onCreate puts an SmsVerifyLayout on the activity, looks up the views and attaches the watchers
 * and click listeners. It then fills the bank name and card tail from the intent_extra_bank_card
 * extra and takes the shared SMS countdown. The countdown's state feeds updateSmsButton, and
 * requestSmsCode starts the countdown before querying with the typed phone number through
 * AgreementQueryCallback. An agreement number and a dialog can be stored on the page through
 * setAgreementNo and setDialog; onDestroy dismisses that dialog and detaches the tick listener.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.ui.SmsVerifyLayout;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FieldValidator;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.BaseDialog;

import unnamed.AgreementQueryCallback;
import unnamed.ConfirmClickListener;
import unnamed.CountdownHandler;
import unnamed.CountdownTickListener;
import unnamed.PhoneCountdownWatcher;
import unnamed.PhoneNumberWatcher;
import unnamed.SendSmsClickListener;

/**
 * Changes the bound card's phone number, checked by an SMS code. Text watchers and click listeners call back through the
 * static bridges.
 */
public class SmsVerifyPage extends BaseFragment {

	private TextView bankNameText;

	private TextView cardTailText;

	private EditText phoneEdit;

	private InputSmsEditText smsEdit;

	private Button smsButton;

	private Button nextButton;

	/**
	 * Shared countdown from SendSmsTimeCount.getTimeCount. While it runs, updateSmsButton keeps
	 * the SMS button disabled.
	 */
	private SendSmsTimeCount timeCount = null;

	private PayInfo payInfo;

	private BankCard bankCard;

	private Handler handler = new CountdownHandler(this);

	private BaseDialog dialog;

	/**
	 * Stays null until setAgreementNo is called.
	 */
	private String agreementNo;

	SendSmsTimeCount.OnTimeTick timeTickListener = new CountdownTickListener(this);

	@Override
	public void onStart() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		SmsVerifyLayout rootLayout = new SmsVerifyLayout(activity);
		// The layout goes onto the activity itself, and bindViews follows so that its lookups run
		// against this layout.
		activity.setContentView(rootLayout);
		bindViews();
		addListeners();
		// loadBankCard runs after bindViews because it writes into bankNameText and cardTailText.
		loadBankCard();
		timeCount = SendSmsTimeCount.getTimeCount(5);
		// Because the countdown is shared, one left running is finished here before this page's
		// listener is attached.
		if (!timeCount.isFinish()) {
			timeCount.finish();
		}
		timeCount.setTimeTickListener(timeTickListener);
	}

	@Override
	public void onDestroy() {
		CommonUtil.dismissDialog(dialog);
		if (timeCount != null) {
			// The listener is detached so that later ticks of the shared countdown do not call
			// into this destroyed page.
			timeCount.setTimeTickListener(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	private void bindViews() {
		bankNameText = (TextView) findViewById(ResourceIds.IdRes.bankName);
		cardTailText = (TextView) findViewById(ResourceIds.IdRes.cardInfo);
		phoneEdit = (EditText) findViewById(ResourceIds.IdRes.cardNoInput);
		smsEdit = (InputSmsEditText) findViewById(ResourceIds.IdRes.smsInput);
		smsButton = (Button) findViewById(ResourceIds.IdRes.smsButton);
		nextButton = (Button) findViewById(ResourceIds.IdRes.nextButton);
	}

	private void loadBankCard() {
		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		Intent data = activity.getIntent();
		if (data != null) {
			// Without the extra, bankCard stays null, the bank texts keep their layout values and
			// phoneEdit gets no focus request.
			bankCard = data.getParcelableExtra("intent_extra_bank_card");
			if (null != bankCard) {
				bankNameText.setText(bankCard.bankname);
				String typeString = bankCard.getCardTypeString();
				String cardno = bankCard.cardno;
				// The line reads as the type text, then " | 尾号", then the tail returned by
				// getCardTail.
				cardTailText.setText(typeString + " | 尾号" + CommonUtil.getCardTail(cardno));
				FocusUtils.requestFocus(phoneEdit);
			}
		}
	}

	private void addListeners() {
		phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
		smsEdit.addTextChangedListener(new PhoneCountdownWatcher(this));
		smsEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		smsButton.setOnClickListener(new ConfirmClickListener(this));
		nextButton.setOnClickListener(new SendSmsClickListener(this));
	}

	/**
	 * The SMS button is enabled only while no countdown is running and the phone field holds
	 * something other than spaces.
	 */
	private void updateSmsButton() {
		String phone = phoneEdit.getText().toString().replace(" ", "");
		if (!timeCount.isFinish() || CommonUtil.isEmpty(phone)) {
			smsButton.setEnabled(false);
		} else {
			smsButton.setEnabled(true);
		}
	}

	private void updateNextButton() {
		// Spaces are stripped, so "12 34" counts as "1234".
		String smsCode = smsEdit.getText().toString().replace(" ", "");
		// validatePhone shows a toast each time it fails. Calling this from a text watcher toasts
		// on every change while the phone number is invalid.
		if (!validatePhone() || CommonUtil.isEmpty(smsCode) || smsCode.length() <= 0) {
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
		}
	}

	private boolean validatePhone() {
		// Spaces are stripped before FieldValidator checks the number, so "12 34" is checked as
		// "1234".
		String phone = phoneEdit.getText().toString().replace(" ", "");
		if (!FieldValidator.isValid(phone)) {
			CommonUtil.showToast((Context) activity, ResourceIds.StringRes.invalidInputTip, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	private void requestSmsCode() {
		String phone = phoneEdit.getText().toString().replace(" ", "");
		if (!FieldValidator.isValid(phone)) {
			CommonUtil.showToast((Context) activity, ResourceIds.StringRes.invalidInputTip, Toast.LENGTH_SHORT);
			return;
		}
		// The countdown starts before the query is sent, so it is already running while the query
		// is in progress.
		timeCount.start();
		AgreementQueryCallback aqCallback = new AgreementQueryCallback(this, activity, payInfo, bankCard);
		// bankCard may be null here if the intent carried no card extra.
		aqCallback.execute(phone);
	}

	/**
	 * Returns the stored value so callers can use it in the same expression.
	 */
	public static String setAgreementNo(SmsVerifyPage instance, String agreementNo) {
		instance.agreementNo = agreementNo;
		return agreementNo;
	}

	public static String getAgreementNo(SmsVerifyPage instance) {
		return instance.agreementNo;
	}

	public static PayInfo getPayInfo(SmsVerifyPage instance) {
		return instance.payInfo;
	}

	public static InputSmsEditText getSmsEdit(SmsVerifyPage instance) {
		return instance.smsEdit;
	}

	public static SendSmsTimeCount getTimeCount(SmsVerifyPage instance) {
		return instance.timeCount;
	}

	public static Handler getHandler(SmsVerifyPage instance) {
		return instance.handler;
	}

	public static BankCard getBankCard(SmsVerifyPage instance) {
		return instance.bankCard;
	}

	public static BaseDialog getDialog(SmsVerifyPage instance) {
		return instance.dialog;
	}

	public static BaseDialog setDialog(SmsVerifyPage instance, BaseDialog dialog) {
		instance.dialog = dialog;
		return dialog;
	}

	public static EditText getPhoneEdit(SmsVerifyPage instance) {
		return instance.phoneEdit;
	}

	public static Button getSmsButton(SmsVerifyPage instance) {
		return instance.smsButton;
	}

	public static void updateNextButton(SmsVerifyPage instance) {
		instance.updateNextButton();
	}

	public static void updateSmsButton(SmsVerifyPage instance) {
		instance.updateSmsButton();

	}

	public static void requestSmsCode(SmsVerifyPage instance) {
		instance.requestSmsCode();
	}

}
