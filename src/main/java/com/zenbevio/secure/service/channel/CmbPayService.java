/*
 * Runs a payment either by opening a URL in the installed banking client or by posting the request
 * form into an in-app web page. The constructor builds a vertical layout holding a title bar and
 * the web view, sets it as the activity content, and hides it. startPay shows that layout only
 * when the client package is missing. Once the client path has set launched, getPayResult gives
 * one fixed LE0003 result and does not look at the returned data.
 */
package com.zenbevio.secure.service.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbevio.secure.activity.PayReturnCMBActivity;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.PayDataUtils;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.widget.TitleView;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import unnamed.ExceptionLogger;

public class CmbPayService extends BasePayService {
	/**
	 * Holds the title bar and the web view, and stays GONE until the web path is chosen.
	 */
	private LinearLayout container;
	static String logTag = "MobileCMBPayService";

	public CmbPayService(Context context, String payType) {
		super(context, payType);
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		container = new LinearLayout(activity);
		// The same match-parent params are reused for the web view.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(layoutParams);
		container.setOrientation(LinearLayout.VERTICAL);
		int res = CommonUtil.getColor(activity, "ll_bg_activity");
		container.setBackgroundColor(res);

		TitleView titleView = new TitleView(activity, "招商银行");
		container.addView(titleView);

		webView.setLayoutParams(layoutParams);
		container.addView(webView);
		// The activity content is set during construction, so the activity must already be able to
		// take a content view.
		activity.setContentView(container);
		container.setVisibility(View.GONE);
	}

	@Override
	public String getChannelInfo() {
		String info = null;
		try {
			String packageName = activity.getPackageName();
			ComponentName componentName = new ComponentName(packageName,
					"com.zenbevio.secure.activity.PayReturnCMBActivity");
			ActivityInfo activityInfo = activity.getPackageManager()
					.getActivityInfo(componentName,
							PackageManager.GET_META_DATA);
			Bundle metaData = activityInfo.metaData;
			info = metaData.getString("CMBINFO");

			if (!info.contains("://")) {
				info += "://";
			}
		} catch (PackageManager.NameNotFoundException e) {
			ExceptionLogger.log(e);
		}

		return info;
	}

	@Override
	public void startPay(JSONObject config, String url, JSONObject value) {
		super.startPay(config, url, value);
		boolean installed = isAppInstalled();
		if (installed) {
			// The built URL is opened through a VIEW intent, and launched is set once launchUrl
			// returns.
			String data = PayDataUtils.buildUrl(url, value, null);
			launchUrl(data);
			launched = true;
		} else {
			container.setVisibility(View.VISIBLE);
			// The form body carries only the jsonRequestData field, appended as given.
			String content = "jsonRequestData="
					+ value.optString("jsonRequestData");
			try {
				webView.postUrl(url, content.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				ExceptionLogger.log(e);
			}
		}

	}

	/**
	 * @param url
	 *            访问
	 */
	private void launchUrl(String url) {
		try {
			// Any exception from starting the activity is logged and swallowed, such as
			// ActivityNotFoundException when nothing handles the URI.
			Intent intent = new Intent();
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			intent.setAction("android.intent.action.VIEW");
			activity.startActivity(intent);
			return;
		} catch (Exception exception) {
			Log.d(logTag, "Exception", exception);
		}
	}

	@Override
	public boolean isAppInstalled() {
		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws NameNotFoundException for a missing package, which leaves
			// packageInfo null.
			packageInfo = activity.getPackageManager().getPackageInfo(
					"cmb.pb", 0);
		} catch (PackageManager.NameNotFoundException e) {
			// 未安装
		}
		if (packageInfo != null) {
			return true;
		}
		return false;
	}

	@Override
	public PayResult getPayResult() {
		if (!launched) {
			return null;
		}
		String result = PayReturnCMBActivity.resultData;
		Uri.parse(result);

		// The same code is returned whatever resultData holds.
		return new PayResult(
				"{'ret_code':'LE0003','ret_msg':'交易在APP中处理完成'}");
	}
}
