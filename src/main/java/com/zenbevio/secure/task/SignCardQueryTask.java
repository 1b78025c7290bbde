package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;

import org.json.JSONException;
import org.json.JSONObject;

/** In sign mode: how the order's card is to be signed. */
public class SignCardQueryTask extends RequestTask {
    public SignCardQueryTask(Context context, PayRequest payRequest, String progressText) {
        super(context, payRequest);
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "signcard/query";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject();
    }

    @Override
    public void onSuccess(JSONObject json) {
        SignCardMode mode = new SignCardMode();
        mode.token = json.optString("token");
        mode.name_trader = json.optString("name_trader");
        mode.bankcode = json.optString("bank_code");
        mode.cardtype = json.optString("card_type");
        mode.bankname = json.optString("bank_name");
        mode.bank_para = json.optString("bank_para");
        mode.service_phone = json.optString("service_phone");
        mode.idtype_list = ApiTask.idTypes(json);
        onSignCardMode(mode);
    }

    public void onSignCardMode(SignCardMode result) {
    }
}
