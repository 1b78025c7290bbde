package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Ends a phone change with the code sent to the new phone: params {no_agree, code}. */
public class ModifyPhoneTask extends RequestTask {
    public ModifyPhoneTask(Context context, PayInfo payInfo) {
        super(context, payInfo);
    }

    @Override
    protected String getPath() {
        return "phone/modify";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("no_agree", params[0]).put("verify_code", params[1]);
    }
}
