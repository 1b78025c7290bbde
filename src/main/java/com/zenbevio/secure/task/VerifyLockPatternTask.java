package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Checks the payer's pay pattern (params {pattern}). */
public class VerifyLockPatternTask extends RequestTask {
    public VerifyLockPatternTask(Context context, PayInfo payInfo, String progressText) {
        super(context, payInfo);
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "signcode/verify";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("sign_code", params[0]);
    }
}
