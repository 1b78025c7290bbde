/*
 * Shows a payment agreement page in a WebView created in onCreate. The address comes from the
 * launching intent's "server_api_url" extra. The installment agreement page gets order data
 * appended as a query parameter. When no address was passed, a default page under
 * RequestTask.serverUrl is chosen from the request's pay_product. The other lifecycle hooks do
 * nothing, and keys are never consumed.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.layout.WebPageView;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenbevio.secure.task.RequestTask;

import unnamed.ExceptionLogger;

public class AgreementFragment extends BaseFragment {

	private WebView webView;
	private String agreementUrl;

	@Override
	public void onStart() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new WebPageView(activity));
		setTitleMode(0);
		setTitle(ResourceIds.StringRes.agreementTitle);
		webView = (WebView)findViewById(ResourceIds.IdRes.webView);
		// payInfo may be null. Then payRequest and basicInfo stay null, no parameter is appended,
		// and the fallback below loads the generic agreement page.
		PayInfo payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		PayRequest payRequest = null;
		BasicInfo basicInfo = null;
		if (payInfo != null)
		{
			payRequest = payInfo.getPayRequest();
			basicInfo = payInfo.getBasicInfo();
		}
		this.agreementUrl = this.activity.getIntent().getStringExtra("server_api_url");
		if ((!TextUtils.isEmpty(this.agreementUrl)) && (this.agreementUrl.equals(RequestTask.serverUrl + "agreement/installment_agreement.html")))
		{
			if ((payRequest != null) && (basicInfo != null))
			{
				try
				{
					// repayment_plan must itself be a JSON object string. If parsing fails, the
					// error is logged and the bare installment address is loaded instead.
					JSONObject queryJson = new JSONObject(payRequest.repayment_plan);
					queryJson.put("partner_name", basicInfo.name_trader);
					queryJson.put("repayment_no", payRequest.repayment_no);
					queryJson.put("money_order", payRequest.money_order);
					String queryValue = queryJson.toString();
					// Uri.encode percent-escapes the JSON, so its quotes and braces travel as a
					// single param value.
					this.agreementUrl = (this.agreementUrl + "?param=" + Uri.encode(queryValue));
				}
				catch (JSONException e)
				{
					ExceptionLogger.log(e);
				}
			}
		}
		if ((this.agreementUrl == null) || (this.agreementUrl.length() == 0)) {
			// Products 1, 6 and 7 share the agreement_vp page, product 2 uses agreement.html at
			// the server root, and anything else uses agreement/agreement.html.
			if ((payRequest != null) && ((payRequest.pay_product.equals("1")) || (payRequest.pay_product.equals("6")) || (payRequest.pay_product.equals("7"))))
			{
				this.webView.loadUrl(RequestTask.serverUrl + "agreement/agreement_vp.html");
				return;
			}
			if ((payRequest != null) && (payRequest.pay_product.equals("2")))
			{
				this.webView.loadUrl(RequestTask.serverUrl + "agreement.html");
				return;
			}
			this.webView.loadUrl(RequestTask.serverUrl + "agreement/agreement.html");
			return;
		}
		this.webView.loadUrl(this.agreementUrl);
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
		
	}

}
