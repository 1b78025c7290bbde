package com.zenbevio.secure.service;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PayInfoLoader;

import org.json.JSONObject;

import unnamed.PayResultCallback;

/**
 * A bank channel: asks the gateway for the order's bank payment (its page and data), then the
 * subclass hands them to the bank's app or shows the page in its web view.
 */
public abstract class BasePayService implements BankPayService {
    public final BaseActivity activity;
    public final WebView webView;
    public boolean launched;
    public boolean loading;
    protected final String payType;
    protected PayResultListener callback;

    public BasePayService(Context context, String payType) {
        this.activity = (BaseActivity) context;
        this.payType = payType;
        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
    }

    @Override
    public void setCallback(PayResultListener listener) {
        callback = listener;
    }

    @Override
    public void pay() {
        loading = true;
        PayResultCallback task = new PayResultCallback(this, activity);
        task.payInfo = PayInfoLoader.getPayInfo(activity.payInfoKey);
        task.execute(getChannelInfo());
    }

    /** The gateway's answer: config, the bank's page and the data to send it. */
    public void startPay(JSONObject config, String url, JSONObject value) {
    }

    public boolean isAppInstalled() {
        return false;
    }

    public boolean isSdkAvailable() {
        return true;
    }

    /** Where the bank app returns to, from the manifest. */
    public String getChannelInfo() {
        return null;
    }

    @Override
    public PayResult getPayResult() {
        return null;
    }

    @Override
    public void release() {
        webView.destroy();
    }

    /** A link in the bank's page: false lets the web view follow it. */
    protected boolean handleUrl(String url) {
        return false;
    }
}
