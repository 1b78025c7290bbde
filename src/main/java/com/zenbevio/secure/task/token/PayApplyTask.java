package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans;
import com.zenbevio.secure.task.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Applies a token payment (params {} or {SMS code}): the gateway sends the code, then checks it and pays. */
public class PayApplyTask extends RequestTask {
    public PayApplyTask(Context context, PayRequest payRequest) {
        super(context, payRequest);
    }

    @Override
    protected String getPath() {
        return "token/apply";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("token", ((RequestBeans.TokenPayRequest) getPayRequest()).token)
                .put("verify_code", params.length > 0 ? params[0] : "");
    }

    @Override
    public void onSuccess(JSONObject json) {
        onPayResult(new PayResult(json));
    }

    public void onPayResult(PayResult result) {
    }
}
