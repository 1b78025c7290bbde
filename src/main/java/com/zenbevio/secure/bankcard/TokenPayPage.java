/*
 * Starts a token payment without any layout. onCreate takes the stored request as a
 * TokenPayRequest and puts its token into a new BasicInfo. It then runs TokenPayCallback in sign
 * mode or PayCallback otherwise. Static bridges let callers show an SMS dialog for the card in a
 * TokenSignInitDomain and store a JSON reply as the PayResult.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

import unnamed.PayCallback;
import unnamed.TokenPayCallback;

public class TokenPayPage extends BaseFragment {

	private PayInfo payInfo;

	private TokenPayRequest tokenPayRequest;

	private PaySmsDialogPreCard smsDialog = null;

	@Override
	public void onStart() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		// The stored request must be a TokenPayRequest, because any other type throws
		// ClassCastException here.
		tokenPayRequest = (TokenPayRequest) payInfo.getPayRequest();
		// Any BasicInfo already present is replaced, leaving only the token set.
		payInfo.setBasicInfo(new BasicInfo());
		payInfo.getBasicInfo().token = tokenPayRequest.token;
		if (tokenPayRequest.isSignMode) {
			TokenPayCallback callback = new TokenPayCallback(this, activity, tokenPayRequest);
			callback.execute();
		} else {
			PayCallback callback = new PayCallback(this, activity, tokenPayRequest);
			callback.execute();
		}
	}

	private void showSmsDialog(TokenSignInitDomain obj) {
		// A dialog that is still showing is dismissed before the new one replaces the reference.
		if (smsDialog != null && smsDialog.isShowing()) {
			smsDialog.dismiss();
		}
		smsDialog = new PaySmsDialogPreCard(activity, payInfo, obj.getPayCard(), "4", "");
		smsDialog.show();
	}

	@Override
	public void onDestroy() {
		if (smsDialog != null) {
			smsDialog.dismiss();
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

	private void setPayResult(JSONObject jsonObject) {
		// The JSON object is handed to PayResult in its string form, the same constructor
		// PayChannelPage uses for its failure text.
		PayResult result = new PayResult(jsonObject.toString());
		payInfo.setPayResult(result);
	}

	public static TokenPayRequest getTokenPayRequest(TokenPayPage instance) {
		return instance.tokenPayRequest;
	}

	public static void showSmsDialog(TokenPayPage instance, TokenSignInitDomain obj) {
		instance.showSmsDialog(obj);
	}

	public static void handlePayResult(TokenPayPage instance, JSONObject jsonObject) {
		instance.setPayResult(jsonObject);

	}

}
