package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Checks the SMS code sent by SmsRequestTask (params {phone, card tail, code}). */
public class SmsVerifyTask extends RequestTask {
    public SmsVerifyTask(Context context, PayInfo payInfo, String progressText) {
        super(context, payInfo);
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "sms/verify";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("bind_mob", params[0]).put("card_tail", params[1]).put("verify_code", params[2]);
    }
}
