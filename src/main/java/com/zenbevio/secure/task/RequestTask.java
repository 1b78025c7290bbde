package com.zenbevio.secure.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.ExceptionLogger;

/**
 * One JSON request to the pay gateway: POSTed to serverUrl + path, answered with ret_code
 * ("0000" is success) and ret_msg.
 */
public class RequestTask extends BackgroundTask {
    /** The gateway's base URL: system property paysdk.server_url, else this machine. */
    public static String serverUrl = System.getProperty("paysdk.server_url", "http://127.0.0.1:8790/");
    public final Context context;
    public PayInfo payInfo;
    /** The order of a task that has no pay info (a sign-mode or token order); else the pay info's. */
    private PayRequest payRequest;
    protected String progressText;
    private ProgressDialog progress;

    public RequestTask(Context context) {
        this.context = context;
    }

    public RequestTask(Context context, PayInfo payInfo) {
        this.context = context;
        this.payInfo = payInfo;
    }

    public RequestTask(Context context, PayRequest payRequest) {
        this.context = context;
        this.payRequest = payRequest;
    }

    /** The gateway path; the plain request asks for the order's bank-channel payment (payload.gateway_url, payload.metadata). */
    protected String getPath() {
        return "order";
    }

    /** The request's own fields; the order's are added to them. */
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("channel_info", params.length > 0 ? params[0] : null);
    }

    protected PayRequest getPayRequest() {
        return payInfo != null ? payInfo.getPayRequest() : payRequest;
    }

    @Override
    public Object doInBackground(String[] params) {
        try {
            JSONObject request = buildRequest(params);
            PayRequest order = getPayRequest();
            if (order != null) {
                JSONObject orderJson = new JSONObject(order.toJsonFormat());
                for (java.util.Iterator<String> keys = orderJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!request.has(key)) {
                        request.put(key, orderJson.get(key));
                    }
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + getPath()).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return new JSONObject(body.toString("UTF-8"));
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        if (progressText != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            progress = ProgressDialog.show(context, null, progressText);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        CommonUtil.dismissDialog(progress);
        deliverResult(result);
    }

    protected void deliverResult(Object value) {
        JSONObject json = value != null ? (JSONObject) value : networkError();
        String retCode = json.optString("ret_code");
        if ("0000".equals(retCode)) {
            onSuccess(json);
        } else {
            onFailure(json, retCode, json.optString("ret_msg"));
        }
    }

    protected static JSONObject networkError() {
        try {
            return new JSONObject().put("ret_code", "1005").put("ret_msg", "网络连接失败，请稍后重试");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void onSuccess(JSONObject json) {
    }

    public void onFailure(JSONObject json, String retCode, String retMsg) {
        CommonUtil.showToast(context, retMsg, Toast.LENGTH_SHORT);
    }
}
