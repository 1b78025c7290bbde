/*
 * Sends a payment request through the bank's pay SDK and reads its outcome from static fields on
 * PayResultHandler. The SDK API is created lazily, and release() discards it. startPay clears the
 * stored outcome, sends a PayReq built from five fields of value, and then sets launched if the
 * client package resolves or wapMode if it does not. getPayResult uses those flags and the stored
 * outcome to choose a fixed result code.
 */
package com.zenbevio.secure.service.channel;

import android.content.Context;
import android.util.Log;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.pay.PayResultHandler;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.icbc.paysdk.services.ICBCLaunchAppServices;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;

import org.json.JSONObject;

import unnamed.ExceptionLogger;

public class IcbcPayService extends BasePayService {

	public IcbcPayService(Context context, String payType) {
		super(context, payType);
	}

	private ICBCPAPIFactory icbcFactory;
	private ICBCAPI icbcApi;

	/**
	 * The factory, the API and the two SDK endpoint constants are set up together once; after
	 * release() nulls the factory, the next call builds them again.
	 */
	private ICBCAPI getIcbcApi() {
		if (icbcFactory == null) {
			icbcFactory = new ICBCPAPIFactory();
			icbcApi = icbcFactory.createICBCAPI(activity);
			com.icbc.paysdk.constants.Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
			com.icbc.paysdk.constants.Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";
		}

		return icbcApi;
	}

	private boolean wapMode = false;

	@Override
	public void startPay(JSONObject config, String url, JSONObject value) {
		super.startPay(config, url, value);
		// Both flags are reset so that a previous payment's mode cannot affect this one.
		launched = false;
		wapMode = false;
		// 重置状态
		PayResultHandler.c = null;
		PayResultHandler.b = null;

		PayReq req = new PayReq();
		req.setInterfaceName(value.optString("interfaceName"));
		req.setInterfaceVersion(value.optString("interfaceVersion"));
		req.setTranData(value.optString("tranData"));
		req.setMerSignMsg(value.optString("merSignMsg"));
		req.setMerCert(value.optString("merCert"));
		// The request is sent before the installation check; the check only decides how the
		// outcome is read afterwards.
		getIcbcApi().sendReq(activity, req);
		if (isAppInstalled()) {
			launched = true;
		} else {
			wapMode = true;
		}
	}

	@Override
	public boolean isAppInstalled() {
		String packageName = null;
		try {
			ICBCLaunchAppServices lauchServices = new ICBCLaunchAppServices();
			packageName = lauchServices.getPayPackageName(activity);
		} catch (Exception e) {
			ExceptionLogger.log(e);
		}
		// Any exception from the SDK lookup counts as not installed.
		return packageName != null;
	}

	@Override
	public PayResult getPayResult() {
		// After startPay one flag is always set, so null is returned only before any payment has
		// started.
		if (!launched && !wapMode) {
			return null;
		}

		// In WAP mode the fixed LE0002 code is returned without reading the SDK fields.
		if (wapMode) {
			return new PayResult(
					"{'ret_code':'LE0002','ret_msg':'交易在WAP中处理完成'}");
		}

		ReqErr reqErr = PayResultHandler.c;
		PayResp respon = PayResultHandler.b;

		if (reqErr == null && respon == null) {
			return new PayResult(
					"{'ret_code':'LE0001','ret_msg':'用户中途取消支付操作'}");
		}

		if (reqErr != null) {
			return new PayResult(
					"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}");

		} else if (respon != null) {
			String tranCode = respon.getTranCode();
			// A tran code of "1" gives success and "4" gives cancel; any other code falls through
			// to failure.
			if (tranCode.equals("1")) {
				return new PayResult(
						"{'ret_code':'LE0000','ret_msg':'交易成功!'}");
			} else if (tranCode.equals("4")) {
				return new PayResult(
						"{'ret_code':'LE0001','ret_msg':'用户中途取消支付操作'}");
			}
		}
		return new PayResult(
				"{'ret_code':'LE1001','ret_msg':'支付处理失败!'}");

	}

	@Override
	public void release() {
		super.release();
		// Releases the API before dropping the factory, so getIcbcApi will build a fresh one next
		// time.
		if (icbcFactory != null) {
			icbcFactory.releaseICBCAPI(activity);
			icbcFactory = null;
		}
	}

	@Override
	public boolean isSdkAvailable() {
		try {
			// Checks by reflection whether the SDK classes are on the classpath.
			Class.forName("com.icbc.icbcfactory.ICBCPAPIFactory");
			return true;
		} catch (java.lang.ClassNotFoundException e) {
			Log.d("MobileICBC", "checkEnv: ICBCJar Not Found");
			return false;
		}
	}
}
