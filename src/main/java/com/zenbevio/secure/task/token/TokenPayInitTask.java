package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.RequestBeans;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts a token payment in sign mode: the card is signed for the merchant as it pays. */
public class TokenPayInitTask extends PayInitTask {
    public TokenPayInitTask(Context context, RequestBeans.TokenPayRequest payRequest) {
        super(context, payRequest);
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return super.buildRequest(params).put("flag_sign", "1");
    }
}
