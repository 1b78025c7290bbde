package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Sets the payer's pay pattern (params {pattern, ID number}). */
public class SetLockPatternTask extends RequestTask {
    public SetLockPatternTask(Context context, PayInfo payInfo, String progressText) {
        super(context, payInfo);
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "signcode/set";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("sign_code", params[0]).put("id_no", params[1]);
    }
}
