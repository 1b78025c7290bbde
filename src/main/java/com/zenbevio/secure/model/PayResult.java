package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PayResultCreator;

/** A payment's answer: ret_code, ret_msg and whatever else the gateway returned. */
public class PayResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PayResultCreator();
    private JSONObject json;

    public PayResult(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            this.json = new JSONObject();
        }
    }

    public PayResult(JSONObject json) {
        this.json = json;
    }

    public static PayResult paramInvalid(String field) {
        PayResult result = new PayResult("{}");
        try {
            result.json.put("ret_code", "1004").put("ret_msg", "商户请求参数校验错误[" + field + "]");
        } catch (JSONException ignored) {
        }
        return result;
    }

    public String getRet_code() {
        return json.optString("ret_code");
    }

    public String getRet_msg() {
        return json.optString("ret_msg");
    }

    public String toJsonFormat() {
        return json.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }
}
