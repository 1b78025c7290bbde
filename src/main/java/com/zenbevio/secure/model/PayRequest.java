package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The merchant's order as parsed from its JSON. */
public class PayRequest {
    public String oid_partner;
    public String oid_userno;
    public String no_order;
    public String money_order;
    public String name_goods;
    public String acct_name;
    public String id_no;
    public String bank_no = "";
    public String bank_code;
    public String pay_product = "1";
    public String pay_chnl;
    public String pay_mode;
    public String flag_modify = "0";
    public String agree_no;
    public String repayment_plan;
    public String repayment_no;
    public String fund_name;
    public String fund_no;
    public boolean isSignMode;
    public boolean isTestMode;
    public double latitude;
    public double longitude;
    private JSONObject json;

    public PayRequest(JSONObject json) {
        this.json = json;
        oid_partner = json.optString("oid_partner");
        oid_userno = json.optString("user_id", json.optString("oid_userno"));
        no_order = json.optString("no_order");
        money_order = json.optString("money_order");
        name_goods = json.optString("name_goods");
        acct_name = json.optString("acct_name");
        id_no = json.optString("id_no");
        bank_no = json.optString("card_no", json.optString("bank_no"));
        bank_code = json.optString("bank_code");
        pay_product = json.optString("pay_product", "1");
        pay_chnl = json.optString("pay_chnl");
        pay_mode = json.optString("pay_mode");
        flag_modify = json.optString("flag_modify", "0");
        agree_no = json.has("no_agree") ? json.optString("no_agree") : null;
        repayment_plan = json.optString("repayment_plan");
        repayment_no = json.optString("repayment_no");
        fund_name = json.optString("fund_name");
        fund_no = json.optString("fund_no");
        isSignMode = "1".equals(json.optString("sign_mode"));
        isTestMode = "1".equals(json.optString("test_mode"));
    }

    public String getPay_product() {
        return pay_product;
    }

    /** Null when the order has what a payment needs, else the param-invalid result naming the field. */
    public PayResult checkPayRequest() {
        for (String key : new String[]{"oid_partner", "no_order", "money_order"}) {
            if (json.optString(key).isEmpty()) {
                return PayResult.paramInvalid(key);
            }
        }
        return null;
    }

    public String toJsonFormat() {
        try {
            JSONObject copy = new JSONObject(json.toString());
            copy.put("pay_chnl", pay_chnl);
            copy.put("latitude", latitude);
            copy.put("longitude", longitude);
            return copy.toString();
        } catch (JSONException e) {
            return json.toString();
        }
    }
}
