package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.RequestBeans;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.task.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts a token payment: the gateway answers the card the token stands for. */
public class PayInitTask extends RequestTask {
    public PayInitTask(Context context, PayRequest payRequest) {
        super(context, payRequest);
    }

    @Override
    protected String getPath() {
        return "token/init";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("token", ((RequestBeans.TokenPayRequest) getPayRequest()).token).put("flag_sign", "0");
    }

    @Override
    public void onSuccess(JSONObject json) {
        BankCard card = BankCard.fromJson(json);
        card.flag_sign = "1";
        onSignInit(new TokenSignInitDomain(card));
    }

    public void onSignInit(TokenSignInitDomain domain) {
    }
}
