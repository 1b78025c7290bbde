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
 * Card-number and SMS-code verification. Text watchers and click listeners call back through the
 * static bridges.
 */
public class SmsVerifyPage extends BaseFragment {

	private TextView bankNameText;

	private TextView cardTailText;

	private EditText cardNoEdit;

	private InputSmsEditText smsEdit;

	private Button confirmButton;

	private Button sendSmsButton;

	private SendSmsTimeCount timeCount = null;

	private PayInfo payInfo;

	private BankCard bankCard;

	private Handler handler = new CountdownHandler(this);

	private BaseDialog dialog;

	private String smsCode;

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
		activity.setContentView(rootLayout);
		bindViews();
		addListeners();
		loadBankCard();
		// A countdown left running for key 5 is stopped on entry so the send button starts usable.
		// The tick listener is then rebound to this page.
		timeCount = SendSmsTimeCount.getTimeCount(5);
		if (!timeCount.isFinish()) {
			timeCount.finish();
		}
		timeCount.setTimeTickListener(timeTickListener);
	}

	@Override
	public void onDestroy() {
		CommonUtil.dismissDialog(dialog);
		if (timeCount != null) {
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
		cardNoEdit = (EditText) findViewById(ResourceIds.IdRes.cardNoInput);
		smsEdit = (InputSmsEditText) findViewById(ResourceIds.IdRes.smsInput);
		confirmButton = (Button) findViewById(ResourceIds.IdRes.smsButton);
		// The confirm and send fields are bound to the smsButton and nextButton ids respectively.
		// Keep this pairing if the layout ids change.
		sendSmsButton = (Button) findViewById(ResourceIds.IdRes.nextButton);
	}

	private void loadBankCard() {
		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		Intent data = activity.getIntent();
		if (data != null) {
			bankCard = data.getParcelableExtra("intent_extra_bank_card");
			if (null != bankCard) {
				bankNameText.setText(bankCard.bankname);
				String typeString = bankCard.getCardTypeString();
				String cardno = bankCard.cardno;
				cardTailText.setText(typeString + " | 尾号" + CommonUtil.getCardTail(cardno));
				FocusUtils.requestFocus(cardNoEdit);
			}
		}
	}

	private void addListeners() {
		cardNoEdit.addTextChangedListener(new PhoneNumberWatcher(this));
		smsEdit.addTextChangedListener(new PhoneCountdownWatcher(this));
		smsEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		sendSmsButton.setOnClickListener(new SendSmsClickListener(this));
	}

	/**
	 * Confirm is enabled only while no countdown is running and the card field holds something
	 * other than spaces.
	 */
	private void updateNextButton() {
		String cardNo = cardNoEdit.getText().toString().replace(" ", "");
		if (!timeCount.isFinish() || CommonUtil.isEmpty(cardNo)) {
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setEnabled(true);
		}
	}

	private void updateSendSmsButton() {
		// Reads the SMS field, not the card field. Spaces are stripped, so "12 34" counts as
		// "1234".
		String cardNo = smsEdit.getText().toString().replace(" ", "");
		// validateCardNo shows a toast each time it fails. Calling this from a text watcher toasts
		// on every change while the card number is invalid.
		if (!validateCardNo() || CommonUtil.isEmpty(cardNo) || cardNo.length() <= 0) {
			sendSmsButton.setEnabled(false);
		} else {
			sendSmsButton.setEnabled(true);
		}
	}

	private boolean validateCardNo() {
		String realCardNo = cardNoEdit.getText().toString().replace(" ", "");
		if (!FieldValidator.isValid(realCardNo)) {
			CommonUtil.showToast((Context) activity, ResourceIds.StringRes.invalidInputTip, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	/**
	 * Validated again here because the click reaches this directly.
	 */
	private void requestSmsCode() {
		String realCardNo = cardNoEdit.getText().toString().replace(" ", "");
		if (!FieldValidator.isValid(realCardNo)) {
			CommonUtil.showToast((Context) activity, ResourceIds.StringRes.invalidInputTip, Toast.LENGTH_SHORT);
			return;
		}
		// The countdown starts before the request is sent, so the button stays locked even if the
		// request fails.
		timeCount.start();
		AgreementQueryCallback aqCallback = new AgreementQueryCallback(this, activity, payInfo, bankCard);
		aqCallback.execute(realCardNo);
	}

	/**
	 * Returns its argument so a caller can assign and use the value in one expression.
	 */
	public static String setSmsCode(SmsVerifyPage instance, String smsCode) {
		instance.smsCode = smsCode;
		return smsCode;
	}

	public static String getSmsCode(SmsVerifyPage instance) {
		return instance.smsCode;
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

	public static EditText getCardNoEdit(SmsVerifyPage instance) {
		return instance.cardNoEdit;
	}

	public static Button getConfirmButton(SmsVerifyPage instance) {
		return instance.confirmButton;
	}

	public static void updateSendSmsButton(SmsVerifyPage instance) {
		instance.updateSendSmsButton();
	}

	public static void updateNextButton(SmsVerifyPage instance) {
		instance.updateNextButton();

	}

	public static void requestSmsCode(SmsVerifyPage instance) {
		instance.requestSmsCode();
	}

}
