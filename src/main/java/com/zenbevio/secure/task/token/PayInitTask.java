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
    private final PayRequest payRequest;

    public PayInitTask(Context context, PayRequest payRequest) {
        super(context);
        this.payRequest = payRequest;
    }

    @Override
    protected PayRequest getPayRequest() {
        return payRequest;
    }

    @Override
    protected String getPath() {
        return "token/init";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("token", ((RequestBeans.TokenPayRequest) payRequest).token).put("flag_sign", "0");
    }

    @Override
    public void onSuccess(JSONObject json) {
        BankCard card = new BankCard();
        card.cardno = json.optString("card_no");
        card.bankname = json.optString("bank_name");
        card.bankcode = json.optString("bank_code");
        card.cardtype = json.optString("card_type");
        card.agreementno = json.optString("no_agree");
        card.bind_mob = json.optString("bind_mob");
        card.flag_sign = "1";
        onSignInit(new TokenSignInitDomain(card));
    }

    public void onSignInit(TokenSignInitDomain domain) {
    }
}
