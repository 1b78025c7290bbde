package com.zenbevio.secure.model;

import com.zenbevio.secure.activity.BaseActivity;

/** One payment's state, kept per calling process; setPayResult ends the flow. */
public class PayInfo {
    private PayRequest payRequest;
    private BasicInfo basicInfo;
    private SignCardMode mSignCardMode;
    private PayResult payResult;
    private final PayEnvParam payEnvParam = new PayEnvParam();

    public PayEnvParam getPayEnvParam() {
        return payEnvParam;
    }

    public PayRequest getPayRequest() {
        return payRequest;
    }

    public void setPayRequest(PayRequest payRequest) {
        this.payRequest = payRequest;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public SignCardMode getmSignCardMode() {
        return mSignCardMode;
    }

    public void setmSignCardMode(SignCardMode signCardMode) {
        this.mSignCardMode = signCardMode;
    }

    /** Products 1, 6 and 7 pay with the payer's verified name and ID. */
    public boolean isAuthPayType() {
        String product = payRequest.pay_product;
        return "1".equals(product) || "6".equals(product) || "7".equals(product);
    }

    /** Closes the SDK's pages and hands the result to the waiting pay call. */
    public void setPayResult(PayResult result) {
        synchronized (this) {
            if (payResult != null) {
                return;
            }
            payResult = result;
            notifyAll();
        }
        BaseActivity.finishAll();
    }

    public synchronized PayResult waitPayResult() throws InterruptedException {
        while (payResult == null) {
            wait();
        }
        return payResult;
    }
}
