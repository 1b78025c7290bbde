/*
 * Decides how a payment starts once the stored payment info is loaded. onCreate hands off to a
 * sign task in sign mode, to a channel task for product 7, and otherwise to a pay-info query. Each
 * of these receives this fragment. basicInfo, payType and the dialogs are assigned only through
 * the public static setters, and the private steps are reachable through the invoke methods.
 * processPayment then pays with an agreed card, queries the card BIN, or replaces the screen
 * through BaseActivity's activity_proxy extra.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.BankCardUtil;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import java.util.List;

import unnamed.CardBinQueryTask;
import unnamed.CardPayTask;
import unnamed.PayChannelCallback;
import unnamed.PayInfoQueryTask;
import unnamed.SignCardCallback;

public class PayCheckFragment extends BaseFragment {

	private PayInfo payInfo;
	private PayRequest payRequest;
	private String payType = "0";
	private BasicInfo basicInfo;

	private PaySmsDialogPreCard preCardDialog = null;
	private CompletePayInfoDialog completeDialog;

	/**
	 * The static setters and getters take the fragment as an argument, so code outside the class
	 * can read and replace its private state. Each setter returns the value it stored.
	 */
	public static BasicInfo setBasicInfo(PayCheckFragment fragment, BasicInfo basicInfo) {
		fragment.basicInfo = basicInfo;
		return basicInfo;
	}

	public static CompletePayInfoDialog setCompleteDialog(PayCheckFragment fragment,
			CompletePayInfoDialog completePayInfoDialog) {
		fragment.completeDialog = completePayInfoDialog;
		return completePayInfoDialog;
	}

	public static String setPayType(PayCheckFragment payCheckFragment, String payType) {
		payCheckFragment.payType = payType;
		return payType;
	}

	public static BasicInfo getBasicInfo(PayCheckFragment payCheckFragment) {
		return payCheckFragment.basicInfo;
	}

	public static PayInfo getPayInfo(PayCheckFragment fragment) {
		return fragment.payInfo;
	}

	public static void invokeRequestPayInfo(PayCheckFragment fragment) {
		fragment.requestPayInfo();
	}

	public static void invokeStartSign(PayCheckFragment fragment) {
		fragment.startSignActivity();
	}

	public static void invokeProcessPayment(PayCheckFragment fragment) {
		fragment.processPayment();
	}

	public static PaySmsDialogPreCard getPreCardDialog(PayCheckFragment fragment) {
		return fragment.preCardDialog;
	}

	public static PaySmsDialogPreCard setPreCardDialog(PayCheckFragment fragment,
			PaySmsDialogPreCard paySmsDialogPreCard) {
		fragment.preCardDialog = paySmsDialogPreCard;
		return paySmsDialogPreCard;
	}

	public static PayRequest getPayRequest(PayCheckFragment fragment) {

		return fragment.payRequest;
	}

	public static CompletePayInfoDialog getCompleteDialog(PayCheckFragment fragment) {
		return fragment.completeDialog;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		payRequest = payInfo.getPayRequest();
		// Order matters: sign mode wins over product 7, and pay info is queried directly only when
		// neither applies.
		if (payRequest.isSignMode) {
			new SignCardCallback(this, activity, payRequest, ResourceIds.StringRes.signProgress)
					.execute();
			return;
		}
		if ("7".equals(payRequest.pay_product)) {
			new PayChannelCallback(this, activity, payInfo).execute();
			return;
		}
		requestPayInfo();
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
		if (preCardDialog != null)
			preCardDialog.dismiss();
	}

	private void requestPayInfo() {
		new PayInfoQueryTask(this, activity, payInfo.getPayRequest(), ResourceIds.StringRes.payInfoProgress)
				.execute();
	}

	private void startMobileBankProxy() {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "MobileBankProxy");
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * basicInfo must already be set through setBasicInfo. The branches run in this order: product
	 * 8, then an agreement number, then a card number, then the bound card list.
	 */
	private void processPayment() {
		Intent intent = null;

		if (payRequest.getPay_product().equals("8")) {
			startMobileBankProxy();
			return;
		}

		String agreemententNo = payRequest.agree_no;
		List bindcards = basicInfo.bindcards;

		// bankNo stays empty unless bank_no is longer than 10 characters, and then it holds only
		// the first 10. For example, "6222021234567890" gives "6222021234", while a 10-character
		// number skips the BIN query.
		String bankNo = "";
		if (payRequest.bank_no.length() > 10) {
			bankNo = payRequest.bank_no.substring(0, 10);
		}
		// The pre-card agreement number is used only when the request brings no agreement number
		// of its own.
		if ((!CommonUtil.isEmpty(basicInfo.pre_card_agreeno))
				&& (CommonUtil.isEmpty(agreemententNo))) {
			agreemententNo = basicInfo.pre_card_agreeno;

		}

		if (!TextUtils.isEmpty(agreemententNo)) {
			BankCard agreedCard = null;
			List bindcardsList =basicInfo.bindcards;
			// Takes the first bound card whose agreementno matches; a later duplicate in the list
			// is ignored.
			if ((bindcardsList != null) && (!bindcardsList.isEmpty()))
				for (int i = 0; i < bindcardsList.size(); i++) {
					if (((BankCard) bindcardsList.get(i)).agreementno
							.equals(agreemententNo)) {
						agreedCard = (BankCard) bindcardsList.get(i);
						break;
					}
				}

			if (agreedCard != null) {
				String modPasswd = basicInfo.mod_passwd;
				// Only password modes 1 and 4 go on to pay. Any other mode ends with result 1011,
				// and a missing card gives 1007; both results are stored on payInfo.
				if ((modPasswd.equals("1")) || (modPasswd.equals("4"))) {
					payWithCard(agreedCard);
				} else {
					payInfo.setPayResult(new PayResult(
							"{'ret_code':'1011','ret_msg':'该SDK并未支持此验密方式[mod_passwd]'}"));
				}

			} else {
				payInfo.setPayResult(new PayResult(
						"{'ret_code':'1007','ret_msg':'不存在绑定的卡'}"));
			}
			// Any agreement number ends the method here, so the BIN query and the card list below
			// are never reached for agreement payments.
			return;
		}

		if (!TextUtils.isEmpty(bankNo)) {
			new CardBinQueryTask(this, activity, payInfo, ResourceIds.StringRes.payInfoProgress).execute(
					bankNo, "1");
			return;
		}

		// If there are bound cards and BankCardUtil finds at least one usable, the bank list
		// screen opens; otherwise the main pay screen opens. Either way, finish() removes this
		// screen.
		if ((bindcards != null) && (!bindcards.isEmpty())
				&& (BankCardUtil.hasUsableCards(basicInfo, bindcards))) {
			intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "PayBankList");

		} else {
			intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "PayMain");
		}

		activity.startActivity(intent);
		activity.finish();

	}

	private void payWithCard(BankCard bankCard) {

		int signStatus = CommonUtil.getSignStatus(bankCard, payInfo);
		// The task receives the mod_passwd mode, two empty strings and payType (default "0"), plus
		// the sign status computed for this card.
		new CardPayTask(this, activity, payInfo, signStatus, ResourceIds.StringRes.payProgress, true,
				bankCard).execute(basicInfo.mod_passwd, "", "", payType);
	}

	private void startSignActivity() {
		Intent intent = null;
		// Product 0 uses the quick-card sign screen; every other product uses the standard one.
		if (payRequest.pay_product.equals("0")) {
			intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "SignQuickCard");
		} else {
			intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "SignCard");
		}
		activity.startActivity(intent);
		activity.finish();

	}

}
