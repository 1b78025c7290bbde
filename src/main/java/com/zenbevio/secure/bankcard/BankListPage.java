/*
 * Shows the bank list as a web page. onCreate installs a WebPageView layout, finds its WebView and
 * loads a URL that buildBankListUrl assembles from the PayRequest stored under the activity's
 * payInfoKey. The other lifecycle hooks do nothing, and onKeyDown always returns false.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.layout.WebPageView;
import com.zenbevio.secure.task.RequestTask;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;

public class BankListPage extends BaseFragment {

	private WebView webView;

	@Override
	public void onStart() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		WebPageView containView = new WebPageView(activity);
		setContentView(containView);
		// Result code 0 is set before anything loads, so closing this page reports 0 unless it is
		// set again later.
		setResult(0);
		setTitle(ResourceIds.StringRes.bankListTitle);
		
		// The lookup runs after setContentView, so it searches the layout that was just installed.
		webView = (WebView) findViewById(ResourceIds.IdRes.webView);
		webView.loadUrl(buildBankListUrl());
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

	/**
	 * Returns a page path followed by three query parameters: pro_id, oid_partener and
	 * flag_pay_product. Each value is appended as it is.
	 */
	private String buildBankListUrl() {
		PayInfo payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		// These defaults apply when there is no PayInfo or no PayRequest. With both missing, the
		// result is serverUrl +
		// "h5/bank_list_notitle.html?pro_id=10&oid_partener=&flag_pay_product=".
		String pay_chnl = "10";
		String oid_partener = "";
		String flag_pay_product = "";

		if (null != payInfo) {
			PayRequest payRequest = payInfo.getPayRequest();
			if (null != payRequest) {
				pay_chnl = payRequest.pay_chnl;
				flag_pay_product = payRequest.pay_product;
				// 产品 6、7 按 1 查询银行列表
				if (payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")) {
					flag_pay_product = "1";
				}
				oid_partener = payRequest.oid_partner;
				boolean isTestEnv = payRequest.isTestMode;
				// Test mode selects the h5 page and every other case selects the wap page. The
				// query string is the same either way.
				String bankListUrl = isTestEnv ? RequestTask.serverUrl + "h5/bank_list_notitle.html"
						: RequestTask.serverUrl + "wap/bank_list_notitle.html";
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(bankListUrl);
				stringBuilder.append("?pro_id=");
				stringBuilder.append(pay_chnl);
				stringBuilder.append("&oid_partener=");
				stringBuilder.append(oid_partener);
				stringBuilder.append("&flag_pay_product=");
				stringBuilder.append(flag_pay_product);
				return stringBuilder.toString();
			}
		}
		// Reached only when payInfo or its PayRequest is null, so the defaults above are used and
		// the h5 page is always chosen.
		return new StringBuilder().append(RequestTask.serverUrl + "h5/bank_list_notitle.html").append("?pro_id=").append(pay_chnl).append("&oid_partener=").append(oid_partener).append("&flag_pay_product=")
				.append(flag_pay_product).toString();
	}

}
