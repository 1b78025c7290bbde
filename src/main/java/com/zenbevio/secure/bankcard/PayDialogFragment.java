/*
 * Shows the pay selection dialog that matches the password mode, first asking for a sign code when
 * the basic info requires one. A successful result for request 1 launches the SignCode screen in
 * SET mode as request 4. Success there dismisses the sign-code dialog and opens the selection
 * dialog. onResume moves to the main pay screen when no usable bound card is left, and onDestroy
 * dismisses every dialog still held.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.BankCardUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;
import com.zenbevio.secure.widget.dialog.SetSignCodeDialog;

import java.util.List;

public class PayDialogFragment extends BaseFragment {

	private PayInfo payInfo;
	private BasicInfo basicInfo;

	// 短信验证密码选择
	private PaySelectSmsDialog smsSelectDialog = null;
	// 普通选择
	private PaySelectDialog selectDialog = null;
	// 设置签名code
	private SetSignCodeDialog signCodeDialog = null;

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After the ID check of the sign-code dialog the pattern is set, then the payment goes on.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "SignCode");
			intent.putExtra("SIGNCODE_EXTRA_ACTION", "SET");
			// The ID number from the first result is forwarded only when result data came back.
			if (data != null) {
				intent.putExtra("intent_id_no", data.getStringExtra("intent_id_no"));
			}
			startActivityForResult(intent, 4);
		} else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			// Dismissing first keeps the sign-code dialog and the selection dialog from being
			// visible together.
			signCodeDialog.dismiss();
			showPaySelectDialog();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		// With no payment info, basicInfo stays null, so onResume does nothing either.
		if (payInfo == null) {
			return;
		}
		basicInfo = payInfo.getBasicInfo();
		String needSignCode = basicInfo.need_signcode;
		// "true" in any letter case asks for a sign code. Any other value, null included, goes
		// straight to the selection dialog.
		if ("true".equalsIgnoreCase(needSignCode)) {
			showSignCodeDialog();
		} else {
			showPaySelectDialog();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {
		if (basicInfo != null) {
			List bindcards = basicInfo.bindcards;
			// Only a dialog that is showing is notified, and the normal selection dialog is
			// checked before the SMS one.
			if ((bindcards != null) && (!bindcards.isEmpty())
					&& (BankCardUtil.hasUsableCards(basicInfo, bindcards))) {
				if ((selectDialog != null) && (selectDialog.isShowing())) {
					selectDialog.onResume();
				} else if ((smsSelectDialog != null)
						&& (smsSelectDialog.isShowing())) {
					smsSelectDialog.onResume();
				}

			} else {
				Intent intent = new Intent(activity, BaseActivity.class);
				intent.putExtra("activity_proxy", "PayMain");
				startActivity(intent);
				finish();
			}
		}

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onDestroy() {

		if (smsSelectDialog != null) {
			smsSelectDialog.dismiss();
		}
		if (selectDialog != null) {
			selectDialog.dismiss();
		}
		if (signCodeDialog != null) {
			signCodeDialog.dismiss();
		}

	}

	/**
	 * 选择支付密码方式弹出		
	 */
	private void showPaySelectDialog() {
		// Modes 1, 2 and 5 open PaySelectDialog, mode 4 opens PaySelectSmsDialog, and any other
		// value shows nothing. Each branch dismisses the previous dialog of that kind first, so
		// repeated calls leave one showing. mod_passwd must be non-null.
		String mod_passwd = basicInfo.mod_passwd;
		if ((mod_passwd.equalsIgnoreCase("2")) || (mod_passwd.equalsIgnoreCase("5"))) {
			if (selectDialog != null) {
				selectDialog.dismiss();
			}
			selectDialog = new PaySelectDialog(activity, payInfo);
			selectDialog.show();
		} else if (mod_passwd.equalsIgnoreCase("1")) {
			if (selectDialog != null) {
				selectDialog.dismiss();
			}
			selectDialog = new PaySelectDialog(activity, payInfo);
			selectDialog.show();
		} else if (mod_passwd.equalsIgnoreCase("4")) {
			if (smsSelectDialog != null) {
				smsSelectDialog.dismiss();
			}
			smsSelectDialog = new PaySelectSmsDialog(activity, payInfo);
			smsSelectDialog.show();
		}
	}

	/**
	 * 设置签名code弹出
	 */
	private void showSignCodeDialog() {

		if (signCodeDialog != null) {
			signCodeDialog.dismiss();
		}
		signCodeDialog = new SetSignCodeDialog(activity, payInfo);
		signCodeDialog.show();
	}

}
