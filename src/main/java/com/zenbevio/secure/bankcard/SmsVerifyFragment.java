/*
 * Asks for the SMS code sent to the mobile number bound to a card, then submits it. onCreate picks
 * the card, binds views and listeners, and attaches to the countdown from
 * SendSmsTimeCount.getTimeCount(2). It requests a code at once only when that countdown has
 * finished. Resend requests again, and submit passes the mobile number, the card's last four
 * digits and the typed code to ResultFinishCallback. The countdown listener and text watcher
 * receive this fragment and can reach its buttons through the static getters.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.layout.SmsVerifyView;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.task.SmsRequestTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.List;
import java.util.Locale;

import unnamed.BankCodeTextWatcher;
import unnamed.ResultFinishCallback;
import unnamed.SmsCountdownListener;

public class SmsVerifyFragment extends BaseFragment implements View.OnClickListener {

	private Button submitButton;
	private Button resendButton;
	private TextView maskedMobileText;
	private InputSmsEditText smsCodeInput;
	private SendSmsTimeCount timeCount;

	private SendSmsTimeCount.OnTimeTick timeTickListener = new SmsCountdownListener(this);

	private PayInfo payInfo;
	private List bindCards;
	private BankCard bankCard;

	public static Button getSubmitButton(SmsVerifyFragment fragment){
		return fragment.submitButton;
	}

	public static Button getResendButton(SmsVerifyFragment fragment){
		return fragment.resendButton;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new SmsVerifyView(activity));
		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		BasicInfo basicInfo = payInfo.getBasicInfo();
		if (basicInfo != null) {
			bankCard = basicInfo.firstcard_bind;
		}
		// The first bound card from basic info wins. Only when it is missing do products 1, 6 and
		// 7 fall back to the last card in bindcards, which must then be non-empty. Other products
		// keep a null card, and requestSmsCode then does nothing.
		if (bankCard == null)
			if (payInfo.getPayRequest().pay_product.equals("1")
					|| payInfo.getPayRequest().pay_product.equals("6")
					|| payInfo.getPayRequest().pay_product.equals("7")) {
				bindCards = payInfo.getBasicInfo().bindcards;
				bankCard = (BankCard)bindCards.get(-1 + bindCards.size());
			}
		bindViews();
		bindListeners();
		timeCount = SendSmsTimeCount.getTimeCount(2);
		timeCount.setTimeTickListener(timeTickListener);
		// Re-entering while the countdown still runs sends no second code; only a finished
		// countdown triggers the request.
		if (timeCount.isFinish())
			requestSmsCode();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onDestroy() {
		// Detaching the tick listener stops the countdown from calling back into this fragment
		// once it is destroyed.
		if (timeCount != null)
			timeCount.setTimeTickListener(null);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.IdRes.smsSubmitButton)
			submitSmsCode();
		else if (id == ResourceIds.IdRes.smsResendButton)
			requestSmsCode();

	}

	private void requestSmsCode() {
		if (bankCard == null)
			return;
		timeCount.start();
		String cardno = bankCard.cardno;
		// Only the last four digits are sent: "6222021234567890" becomes "7890", and a card number
		// of four or fewer digits is sent as is.
		if (cardno.length() > 4)
			cardno = cardno.substring(cardno.length() - 4);
		SmsRequestTask smsRequestTask = new SmsRequestTask(activity, payInfo, 0);
		smsRequestTask.execute(bankCard.bind_mob, cardno, "find_signs");
	}

	private void submitSmsCode() {
		String smsCode = smsCodeInput.getText().toString();
		// Spaces are stripped, so "123 456" is submitted as "123456".
		smsCode = smsCode.replaceAll(" ", "");
		// bankCard must be non-null here; unlike requestSmsCode, this method does not check it.
		String cardno = bankCard.cardno;
		if (cardno.length() > 4)
			cardno = cardno.substring(cardno.length() - 4);

		new ResultFinishCallback(this, activity, payInfo, ResourceIds.StringRes.smsVerifyProgress).execute(
				bankCard.bind_mob, cardno, smsCode);

	}

	private void bindViews() {

		submitButton = (Button) findViewById(ResourceIds.IdRes.smsSubmitButton);
		smsCodeInput = (InputSmsEditText) findViewById(ResourceIds.IdRes.smsCodeInput);
		resendButton = (Button) findViewById(ResourceIds.IdRes.smsResendButton);
		maskedMobileText = (TextView) findViewById(ResourceIds.IdRes.smsMobileHint);
		// The hint is rendered through Html.fromHtml, so any markup in the formatted string is
		// interpreted.
		maskedMobileText.setText(Html.fromHtml(getMaskedMobile()));

	}

	private void bindListeners()
	{
		submitButton.setOnClickListener(this);
		smsCodeInput.addTextChangedListener(new BankCodeTextWatcher(this));
		resendButton.setOnClickListener(this);
	}

	private String getMaskedMobile() {
		String mobile = "";
		if (bankCard != null) {
			mobile = bankCard.bind_mob;
			// Numbers of 11 or more characters keep the first three and everything from index 7,
			// so "13812345678" becomes "138****5678". Shorter numbers are shown unmasked, and with
			// no card the method returns an empty string.
			if ((!CommonUtil.isEmpty(mobile)) && (mobile.length() >= 11))
				mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
			mobile = String.format(Locale.getDefault(), ResourceIds.StringRes.smsSentHint,
					mobile);
		}

		return mobile;
	}
}
