package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Checks the last 4 of the payer's ID against the gateway's record (params {last4}). */
public class IdCardCheckTask extends RequestTask {
    public IdCardCheckTask(Context context, PayInfo payInfo, String progressText) {
        super(context, payInfo);
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "idcard/check";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("id_tail", params[0]);
    }
}
