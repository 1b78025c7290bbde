package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The agreements a payment with a bound card is made under. */
public class AgreementListTask extends RequestTask {
    private final String loanToken;
    private final String bizType;
    private final boolean completePayInfo;

    public AgreementListTask(Context context, String loanToken, PayInfo payInfo, String bizType, boolean completePayInfo) {
        super(context, payInfo);
        this.loanToken = loanToken;
        this.bizType = bizType;
        this.completePayInfo = completePayInfo;
    }

    @Override
    protected String getPath() {
        return "agreements";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("token", loanToken).put("biz_type", bizType).put("flag_addinfo", completePayInfo ? "1" : "0");
    }

    @Override
    public void onSuccess(JSONObject json) {
        onAgreementListLoaded(agreements(json));
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
    }

    /** The agreements of a gateway answer. */
    static List<JSONObject> agreements(JSONObject json) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("agreements");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    public void onAgreementListLoaded(List list) {
    }
}
