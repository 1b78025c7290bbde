package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Unbinds a card (params {agreement, "1" credit or "0" debit}). */
public class UnbindCardTask extends RequestTask {
    public UnbindCardTask(Context context, PayInfo payInfo, String progressText) {
        super(context, payInfo);
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "card/unbind";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("no_agree", params[0]).put("flag_credit", params[1]);
    }
}
