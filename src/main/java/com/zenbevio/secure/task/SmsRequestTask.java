package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks for an SMS code to a bound card's phone (params {phone, card tail, purpose}). */
public class SmsRequestTask extends RequestTask {
    public SmsRequestTask(Context context, PayInfo payInfo, int type) {
        super(context, payInfo);
    }

    @Override
    protected String getPath() {
        return "sms/request";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("bind_mob", params[0]).put("card_tail", params[1]).put("sms_type", params[2]);
    }
}
