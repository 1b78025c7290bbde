/*
 * Shows a payment result screen built from the launching intent: a return code, a message and a
 * parcelled failure result. The leading hex digits of the return code decide which of the primary,
 * service-call and secondary controls are visible. onPostCreate then adjusts the message text for
 * product 2 and for code 032008. Back and the secondary button store the failure result on
 * payInfo, while the primary button only finishes.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.layout.PayResultView;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;

import unnamed.PayResultClickListener;

public class PayResultFragment extends BaseFragment implements View.OnClickListener {

	private PayInfo payInfo;
	private PayResult failureResult;
	private String retCode;
	private String retMsg;
	private PayRequest payRequest;
	private Button primaryButton;
	private View serviceCallView;
	private TextView statusText;
	private Button secondaryButton;
	private TextView messageText;

	public static PayResult getPayResult(PayResultFragment fragment) {
		return fragment.failureResult;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The view is set on the activity directly. bindViews must run after this, and
		// updateButtons after bindViews, because both look up and then use those views.
		activity.setContentView(new PayResultView(activity));
		Bundle extras = activity.getIntent().getExtras();

		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		payRequest = this.payInfo.getPayRequest();
		failureResult = extras.getParcelable("PAY_RESULT_FAILURE");
		retCode = activity.getIntent().getStringExtra("PAY_RESULT_RETCODE");
		retMsg = activity.getIntent().getStringExtra("PAY_RESULT_RETMSG");
		bindViews();
		updateButtons(retCode);
		bindListeners();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports the failure result and consumes the key, as onBackPressed does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.payInfo.setPayResult(this.failureResult);
			return true;
		}

		return false;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		View view = findViewById(ResourceIds.IdRes.titleLeftButton);
		if (view != null) {
			view.setOnClickListener(new PayResultClickListener(this));
		}

		// Both checks can apply. For code 032008, the processing hint and its icon replace the
		// product 2 text because they are set later. retCode must be non-null here.
		if (payRequest.pay_product.equals("2")){
			messageText.setText(ResourceIds.StringRes.resultHintProduct2);
		}
		if (retCode.equals("032008")){
			messageText.setText(ResourceIds.StringRes.resultHintProcessing);
			messageText.setCompoundDrawablesWithIntrinsicBounds(CommonUtil.getDrawable(activity,"ll_fail_process"), null, null, null);
		}
		View titleHintView = findViewById(ResourceIds.IdRes.titleRightView);
		if (titleHintView != null) {
			titleHintView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onBackPressed() {
		this.payInfo.setPayResult(this.failureResult);
	}

	@Override
	public void onClick(View v) {
		if (v == primaryButton)
			finish();
		else if (v == secondaryButton)
			payInfo.setPayResult(failureResult);
		else if (v == serviceCallView) {
			// ACTION_DIAL opens the dialer with the service number filled in; it does not place
			// the call.
			Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"
					+ this.payInfo.getBasicInfo().service_phone));
			startActivity(intent);
		}

	}

	private void updateButtons(String retCode) {
		// Flag positions: 0 or 1 shows the primary button, 2 the service-call view, and 3 the
		// secondary button. For example, "032008" gives "0011", which hides the primary button and
		// shows the other two. Without a four-flag string, only the status text is set and
		// visibility stays as the layout had it.
		String strResFlag = toBinaryFlags(retCode);
		statusText.setText(retMsg);
		if ((CommonUtil.isEmpty(strResFlag)) || (strResFlag.length() != 4))
			return;
		if ((strResFlag.charAt(0) == '1') || (strResFlag.charAt(1) == '1')) {
			primaryButton.setVisibility(View.VISIBLE);
		} else {
			primaryButton.setVisibility(View.GONE);
		}
		//约定支付返回agreeno对应按钮隐藏
		if (payInfo.getPayRequest().agree_no != null) {
			primaryButton.setVisibility(View.GONE);
		}
		// 客服电话
		if (strResFlag.charAt(2) == '1') {
			serviceCallView.setVisibility(View.VISIBLE);
		} else {
			serviceCallView.setVisibility(View.GONE);
		}
		if (strResFlag.charAt(3) == '1') {
			secondaryButton.setVisibility(View.VISIBLE);
		} else {
			secondaryButton.setVisibility(View.GONE);
		}
	}

	public static PayInfo getPayInfo(PayResultFragment payResultFragment) {
		return payResultFragment.payInfo;
	}

	/**
	 * Reads every character except the last four as hex and returns its binary form, left-padded
	 * to four digits: "032008" → "03" → 3 → "11" → "0011". The result is rejected by updateButtons
	 * in these cases: four or fewer characters or a non-hex prefix give an empty string, and a
	 * prefix value of 16 or more gives a string longer than four.
	 */
	private String toBinaryFlags(String retCode) {
		String str = "";
		try {
			if (retCode.length() > 4) {
				String flag = retCode.substring(0, retCode.length() - 4);
				int strRes = Integer.valueOf(flag, 16);
				str = Integer.toBinaryString(strRes);
				if (str.length() == 1)
					str = "000" + str;
				else {
					if (str.length() == 2)
						str = "00" + str;
					else if (str.length() == 3)
						str = "0" + str;
				}
			}
		} catch (NumberFormatException e) {

		}
		return str;
	}

	private void bindViews() {
		statusText = (TextView) findViewById(ResourceIds.IdRes.resultStatusText);
		messageText = (TextView) findViewById(ResourceIds.IdRes.resultMessageText);
		primaryButton = ((Button) findViewById(ResourceIds.IdRes.resultPrimaryButton));
		secondaryButton = ((Button) findViewById(ResourceIds.IdRes.resultSecondaryButton));
		serviceCallView = findViewById(ResourceIds.IdRes.resultServiceCall);

	}

	private void bindListeners() {
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
		serviceCallView.setOnClickListener(this);
	}
}
