package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts changing a card's reserved phone: the gateway sends a code to the new phone and answers no_agree. */
public class AgreementQueryTask extends RequestTask {
    private final BankCard bankCard;

    public AgreementQueryTask(Context context, PayInfo payInfo, BankCard bankCard) {
        super(context, payInfo);
        this.bankCard = bankCard;
    }

    @Override
    protected String getPath() {
        return "phone/query";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("bind_mob", params[0]).put("card_no", bankCard.cardno).put("no_agree", bankCard.agreementno);
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        onFailure(retCode, retMsg);
    }

    public void onFailure(String retCode, String retMsg) {
    }
}
