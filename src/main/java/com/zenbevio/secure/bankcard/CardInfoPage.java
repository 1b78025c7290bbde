/*
 * Collects a bank card number. onCreate loads the PayInfo for the activity's payInfoKey and builds
 * a CardInfoLayout. It then binds views and listeners in that order, because bindViews reads
 * payRequest. The hint above the field names an existing card: the last bound card or the
 * first-bound card, depending on pay_product. Tapping next strips spaces from the typed number and
 * hands it to IdCardAuthTask, while static accessors expose the views and PayInfo to classes
 * outside this one.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.ui.CardInfoLayout;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;

import java.util.Locale;

import unnamed.CardNumberTextWatcher;
import unnamed.IdCardAuthTask;

/**
 * 输入银行卡信息
 */
public class CardInfoPage extends BaseFragment implements View.OnClickListener {

	private Button nextButton;

	private EditText cardNoEdit;

	private TextView cardInfoText;// 提示需要什么卡号

	private PayInfo payInfo;

	private PayRequest payRequest;

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		CardInfoLayout rootLayout = new CardInfoLayout(activity);
		setContentView(rootLayout);

		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		// payInfo must be non-null here, so a missing entry for payInfoKey fails at this call.
		payRequest = payInfo.getPayRequest();

		bindViews();
		bindListeners();
	}

	@Override
	public void onDestroy() {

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

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.IdRes.nextButton) {
			// Spaces are removed, so "1234 5678" is sent as "12345678". The same string goes to
			// both the constructor and execute.
			String cardno = cardNoEdit.getText().toString().replaceAll(" ", "");
			IdCardAuthTask idAuth = new IdCardAuthTask(this, activity, payInfo, ResourceIds.StringRes.cardCheckingTip, cardno);
			idAuth.execute(cardno);
		}
	}

	private void bindViews() {
		nextButton = (Button) findViewById(ResourceIds.IdRes.nextButton);
		cardNoEdit = (EditText) findViewById(ResourceIds.IdRes.cardNoField);
		cardInfoText = (TextView) findViewById(ResourceIds.IdRes.cardHint);

		// endsWith matches any product ending in 1, so "1" and "11" both show the last bound card,
		// as do "6" and "7". Every other product shows the first-bound card.
		if (payRequest.pay_product.endsWith("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")) {
			cardInfoText.setText(Html.fromHtml(buildLastBindCardText()));
		} else {
			cardInfoText.setText(Html.fromHtml(buildFirstCardText()));
		}
	}

	private void bindListeners() {
		nextButton.setOnClickListener(this);
		cardNoEdit.addTextChangedListener(new CardNumberTextWatcher(this));
	}

	/**
	 * Returns an HTML hint naming the first-bound card. It returns an empty string when basic info
	 * or firstcard_bind is missing, which leaves the hint blank.
	 */
	private String buildFirstCardText() {
		String info = "";
		BasicInfo basicInfo = payInfo.getBasicInfo();
		BankCard bankCard = null;
		if (basicInfo != null) {
			bankCard = basicInfo.firstcard_bind;
		}
		if (bankCard != null) {
			String cardTypeString = bankCard.getCardTypeString();
			String bankName = bankCard.bankname;
			String cardNo = bankCard.cardno;
			// Only the last four characters are kept, so "12345678" becomes "5678". A number
			// shorter than four characters is shown whole.
			if (cardNo.length() >= 4) {
				cardNo = cardNo.substring(cardNo.length() - 4);
			}
			cardNo = "<font color='#028ad7'>" + cardNo + "</font>";
			// Fills the format's four slots with the bank name, the card type text, the coloured
			// tail and a coloured "4". The result goes through Html.fromHtml in bindViews.
			info = String.format(Locale.getDefault(), ResourceIds.StringRes.cardHintFormat, bankName, cardTypeString, cardNo, "<font color='#028ad7'>4</font>");
		}
		return info;
	}

	/**
	 * Takes the last element of bindcards, so whenever basic info exists that list must be
	 * non-null. An empty list leaves the hint blank.
	 */
	private String buildLastBindCardText() {
		String info = "";
		BasicInfo basicInfo = payInfo.getBasicInfo();
		BankCard bankCard = null;

		if (basicInfo != null && basicInfo.bindcards.size() > 0) {
			bankCard = (BankCard) basicInfo.bindcards.get(basicInfo.bindcards.size() - 1);
		}
		if (bankCard != null) {
			String cardTypeString = bankCard.getCardTypeString();
			String bankName = bankCard.bankname;
			String cardNo = bankCard.cardno;
			// Uses the same masking as buildFirstCardText, so only the final four characters
			// remain.
			if (cardNo.length() >= 4) {
				cardNo = cardNo.substring(cardNo.length() - 4);
			}
			cardNo = "<font color='#028ad7'>" + cardNo + "</font>";
			info = String.format(Locale.getDefault(), ResourceIds.StringRes.cardHintFormat, bankName, cardTypeString, cardNo, "<font color='#028ad7'>4</font>");
		}
		return info;
	}

	/**
	 * These static accessors let classes outside this one, such as those handed this page, read
	 * its private views and PayInfo.
	 */
	public static EditText getCardNoEdit(CardInfoPage instance) {
		return instance.cardNoEdit;
	}

	public static Button getNextButton(CardInfoPage instance) {
		return instance.nextButton;
	}

	public static PayInfo getPayInfo(CardInfoPage instance) {
		return instance.payInfo;
	}
}
