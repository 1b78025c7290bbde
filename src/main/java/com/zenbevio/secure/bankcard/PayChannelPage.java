/*
 * Hands the payment to a bank-specific BankPayService chosen by the request's bank_code and writes
 * each result it gets into the shared PayInfo. A result can arrive through the onPayResult
 * callback or be read back in onResume, so both paths store it.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BankPayService;
import com.zenbevio.secure.service.BankPayServiceFactory;
import com.zenbevio.secure.service.PayResultListener;

/**
 * 手机银行支付界面解析跳转。
 */
public class PayChannelPage extends BaseFragment implements PayResultListener {

	PayInfo payInfo;

	BankPayService payService;
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
		PayRequest payRequest = payInfo.getPayRequest();
		String bankCode = payRequest.bank_code;
		payService = BankPayServiceFactory.create(activity, bankCode);
		if (payService != null) {
			payService.setCallback(this);
			payService.pay();
		} else {
			// When no service exists for this bank_code, a failure result is stored and no payment
			// starts.
			String failJsonString = "{'ret_code':'LE0011','ret_msg':'交易异常，该SDK暂不支持此手机银行'}";
			payInfo.setPayResult(new PayResult(failJsonString));
		}
	}

	@Override
	public void onDestroy() {
		if (null != payService) {
			payService.release();
			// The field is nulled after release so that onResume skips the released service.
			payService = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {
		if (null != payService) {
			PayResult payResult = payService.getPayResult();
			// A null result leaves the stored result as it was.
			if (payResult != null) {
				payInfo.setPayResult(payResult);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onPayResult(PayResult payResult) {
		payInfo.setPayResult(payResult);
	}

}
