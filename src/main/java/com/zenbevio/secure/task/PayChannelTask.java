package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** For fund orders (product 7): the channel that serves the order. */
public class PayChannelTask extends RequestTask {
    public PayChannelTask(Context context, PayInfo payInfo) {
        super(context, payInfo);
    }

    @Override
    protected String getPath() {
        return "paychannel";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject();
    }

    @Override
    public void onSuccess(JSONObject json) {
        onPayChannel(json.optString("pay_chnl"));
    }

    public void onPayChannel(String payChannel) {
    }
}
