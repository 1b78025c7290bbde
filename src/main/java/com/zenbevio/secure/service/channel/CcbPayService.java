/*
 * Runs a payment through the installed banking client when one is present, and otherwise through a
 * web page in the shared web view. On the client path, the request fields are encoded and handed
 * to a launcher on a new thread. On the web path, any page link with the mbspay: scheme is sent to
 * the client through a VIEW intent, which also sets launched. getPayResult returns null until
 * launched is set, then turns the string stored in PayReturnActivity.resultData into a fixed
 * result code.
 */
package com.zenbevio.secure.service.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.activity.PayReturnActivity;
import com.zenbevio.secure.util.PayDataUtils;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;

import org.json.JSONObject;

import unnamed.CcbPayLauncher;
import unnamed.ExceptionLogger;

public class CcbPayService extends BasePayService implements
		SyncMessageReminder.OnSyncMessageReceivedListener {
	public CcbPayService(Context context, String payType) {
		super(context, payType);
	}

	/**
	 * @return service 所在的 Activity
	 */
	public static BaseActivity getActivity(CcbPayService service) {
		return service.activity;
	}

	/**
	 * 设置是否已跳转到客户端支付
	 */
	public static boolean setLaunched(CcbPayService service, boolean launched) {
		// Returns the value it was given, so a caller can set the flag and test it in one
		// expression.
		service.launched = launched;
		return launched;
	}

	@Override
	public String getChannelInfo() {
		// Reads the CCBINFO meta-data value declared for PayReturnActivity in this app's manifest,
		// and returns null when that component cannot be found.
		try {
			String packageName = activity.getPackageName();
			ComponentName componentName = new ComponentName(packageName,
					"com.zenbevio.secure.activity.PayReturnActivity");
			ActivityInfo activityInfo = activity.getPackageManager()
					.getActivityInfo(componentName,
							PackageManager.GET_META_DATA);
			Bundle metaData = activityInfo.metaData;
			return metaData.getString("CCBINFO");

		} catch (PackageManager.NameNotFoundException e) {
			ExceptionLogger.log(e);
			return null;
		}
	}

	@Override
	public void startPay(JSONObject config, String url, JSONObject value) {
		super.startPay(config, url, value);

		// With no client found, the web view becomes the content view and the pay page loads
		// there; otherwise the client is launched.
		if (!isAppInstalled()) {
			activity.setContentView(webView);
			// 建行的wap支付的参数
			loadPayPage(url, value);
		} else {
			// Passes an empty base URL and UTF-8 encoding, where the web path passes the page URL
			// and null.
			String jsonStr = PayDataUtils.buildUrl("", value, "UTF-8");
			CcbPayLauncher launcher = new CcbPayLauncher(this, jsonStr);
			// The launcher runs on its own thread, not the caller's.
			Thread thread = new Thread(launcher);
			thread.start();
		}
	}

	private void loadPayPage(String url, JSONObject value) {
		String data = PayDataUtils.buildUrl(url, value, null);
		webView.loadUrl(data);
	}

	public void receivedMessage(int action, String data) {
		// Ignores action and data: any sync message ends the payment as a failure (LE1001).
		activity.returnResult(new PayResult(
				"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}"));
	}

	/**
	 * @return 客户端是否可用
	 */
	@Override
	public boolean isAppInstalled() {
		PackageManager pm = activity
				.getPackageManager();
		Intent mbsIntent = pm.getLaunchIntentForPackage("com.chinamworld.main");
		Intent mbIntent = pm.getLaunchIntentForPackage("com.chinaworld.main");
		// Either of the two package names having a launch intent counts as installed.
		if (mbsIntent != null || mbIntent != null) {
			return true;
		}

		return false;
	}

	/**
	 * 客户端可用时用其打开mbspay链接
	 * 
	 * @param url
	 *            mbspay链接
	 */
	private void openMbsScheme(String url) {
		PackageManager pm = activity
				.getPackageManager();
		Intent mbsIntent = pm.getLaunchIntentForPackage("com.chinamworld.main");
		Intent mbIntent = pm.getLaunchIntentForPackage("com.chinaworld.main");
		// When neither client is present, nothing is opened and launched is left as it was, yet
		// handleUrl still reports the URL as handled.
		if (mbsIntent != null || mbIntent != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
			launched = true;
		}
	}

	@Override
	public PayResult getPayResult() {
		// Null means no result yet: the client was never reached.
		if (!launched) {
			return null;
		}

		String result = PayReturnActivity.resultData;
		if (!TextUtils.isEmpty(result)) {
			org.json.JSONObject json = PayDataUtils.parseParams(result);
			// Only a SUCCESS value of exactly "Y" gives LE0000; a missing key defaults to "N" and
			// gives LE1001.
			if (json.optString("SUCCESS", "N").equals("Y")) {
				PayResult payResult = new PayResult(
						"{'ret_code':'LE0000','ret_msg':'交易成功!'}");
				return payResult;
			} else {
				PayResult payResult = new PayResult(
						"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}");
				return payResult;
			}
		} else {
			// A null or empty result string is read as the user cancelling (LE0001).
			PayResult payResult = new PayResult(
					"{'ret_code':'LE0001','ret_msg':'用户中途取消支付操作'}");
			return payResult;
		}
	}

	/**
	 * mbspay协议交给建行客户端处理
	 */
	@Override
	protected boolean handleUrl(String url) {
		// Every mbspay: link is consumed here and never reaches the base handler.
		if (url.startsWith("mbspay:")) {
			openMbsScheme(url);
			return true;
		}

		return super.handleUrl(url);
	}

}
