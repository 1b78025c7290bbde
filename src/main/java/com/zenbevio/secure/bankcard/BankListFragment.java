/*
 * Hosts a bank list web page in a WebView. onCreate builds the address from the stored payment
 * info and loads it. The inner clients keep links inside the view, send tel: links to the dialer,
 * turn JavaScript alerts into toasts and post a title update after each page. Back walks the
 * WebView history first. The screen closes at the start of history or on a more.html page.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenbevio.secure.constant.PayChannel;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.layout.WebPageView;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.LogUtil;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;

import com.zenbevio.secure.task.RequestTask;

import unnamed.PageTitleUpdater;

public class BankListFragment extends BaseFragment {

	private WebView webView;
	private BankItem bankItem = null;

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new WebPageView(activity));
		bankItem = activity.getIntent().getParcelableExtra("EXTRA_SUPPORT_BANKITEM");
		webView = ((WebView) findViewById(ResourceIds.IdRes.webView));
		setTitleMode(0);
		setTitle("");
		setCloseButtonVisible(false);
		// Both clients are installed before the first loadUrl, so the very first navigation and
		// its alerts already pass through them.
		webView.setWebViewClient(new BankWebViewClient());
		webView.setWebChromeClient(new BankChromeClient());
		String url = buildBankListUrl();
		// the query string carries the session token, so only the page address is logged
		LogUtil.log("HttpRequest", "\"更多\"请求URL:" + url.substring(0, url.indexOf('?')));
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
			webView.goBack();
			return true;
		}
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

	}

	@Override
	public void onBackPressed() {
		// A URL containing more.html counts as the top of this flow, so back closes the screen
		// there even when history remains.
		if ((webView == null) || (!webView.canGoBack())
				|| (webView.getUrl().contains("more.html")))
			finish();
		else
			webView.goBack();
	}

	class BankChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

			if (!TextUtils.isEmpty(message)) {
				CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
			}
			return super.onJsAlert(view, url, message, result);
		}

	}

	/**
	 * Keeps navigation inside this WebView. Only tel: URLs leave it, and those open
	 * the dialer.
	 */
	public class BankWebViewClient extends WebViewClient {
		/**
		 * Public reference to the enclosing fragment, reachable from code that holds this client,
		 * such as the PageTitleUpdater posted on each finished page.
		 */
		public final BankListFragment owner = BankListFragment.this;


		BankWebViewClient() {
		}

		@Override
		public void onPageFinished(WebView webView, String url) {

			super.onPageFinished(webView, url);

			webView.post(new PageTitleUpdater(this, webView));

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {

			// Only tel: links are handed to the dialer.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
				BankListFragment.this.startActivity(intent);
				return true;
			}
			// Every non-tel URL is loaded explicitly in the fragment's own WebView. Returning true
			// keeps the WebView from also loading it itself.
			BankListFragment.this.webView.loadUrl(url);
			return true;
		}
	}

	/**
	 * Example in live mode with a bank item: serverUrl +
	 * "wap/bank_list_notitle.html?token=…&pro_id=…&oid_partener=…&flag_pay_product=…&t=…&show_item_flag=0&hashcode=…".
	 * The loaded payment info must be non-null. Missing basic info leaves the token empty, and t
	 * changes on every call.
	 */
	private String buildBankListUrl() {
		String token = "";
		String oidPartner = "";

		PayInfo payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		BasicInfo basicInfo = payInfo.getBasicInfo();
		PayRequest payRequest = payInfo.getPayRequest();
		// Without a pay request, test mode stays on and the h5 pages are used.
		boolean isTestMode = true;
		if (basicInfo != null) {
			token = basicInfo.token;
		}
		if (payRequest != null) {
			oidPartner = payRequest.oid_partner;
			isTestMode = payRequest.isTestMode;
		}
		long timeStamp = System.currentTimeMillis();
		StringBuilder builder = new StringBuilder();
		builder.append("");
		String timeStampString = builder.append(timeStamp).toString();
		String paarmeter = "";
		String payProduct = "";
		String params = "";
		String payChannel = PayChannel.PHONE_CHNL.getValue();
		if (payRequest != null) {
			payChannel = payRequest.pay_chnl;
			payProduct = payRequest.pay_product;

			// Products 6 and 7 are reported to the page as product 1.
			if ((payRequest.pay_product.equals("6"))
					|| (payRequest.pay_product.equals("7"))) {
				payProduct = "1";
			}
		}
		params = "?token=" + token + "&pro_id=" + payChannel + "&oid_partener="
				+ oidPartner + "&flag_pay_product=" + payProduct + "&t="
				+ timeStampString + "&show_item_flag=0";

		if (bankItem != null) {
			// cardtype and bankcode are joined with no separator, e.g. "2" and "01020000" give
			// hashcode=201020000.
			paarmeter = "&hashcode=" + bankItem.cardtype + bankItem.bankcode;
			StringBuilder urlBuilder = new StringBuilder();
			if (isTestMode) {
				urlBuilder.append(RequestTask.serverUrl + "h5");
			}else {
				urlBuilder.append(RequestTask.serverUrl + "wap");
			}
			return urlBuilder.append("/bank_list_notitle.html")
					.toString() + params + paarmeter;
		}

		StringBuilder urlBuilder = new StringBuilder();
		if (isTestMode) {
			urlBuilder.append(RequestTask.serverUrl + "h5");
		}else {
			urlBuilder.append(RequestTask.serverUrl + "wap");
		}
		return urlBuilder.append("/more.html").toString() + params
				+ paarmeter;
	}
}
