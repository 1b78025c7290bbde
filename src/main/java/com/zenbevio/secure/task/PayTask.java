package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay request with a card: params are {mod_passwd, password, SMS code, pay type}. The answer
 * is dispatched: extra fields wanted, SMS sent, paid, a final unpaid result, or an error.
 */
public class PayTask extends RequestTask {
    protected final BankCard bankCard;
    protected int payWay;
    protected JSONObject extra;

    public PayTask(Context context, PayInfo payInfo, BankCard bankCard, String progressText) {
        super(context, payInfo);
        this.bankCard = bankCard;
        this.progressText = progressText;
    }

    public PayTask(Context context, PayInfo payInfo, BankCard bankCard, int payWay) {
        this(context, payInfo, bankCard, payWay, null);
    }

    public PayTask(Context context, PayInfo payInfo, BankCard bankCard, int payWay, JSONObject extra) {
        super(context, payInfo);
        this.bankCard = bankCard;
        this.payWay = payWay;
        this.extra = extra;
    }

    @Override
    protected String getPath() {
        return "pay";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("mod_passwd", params[0]).put("pwd_pay", params[1]).put("verify_code", params[2])
                .put("pay_type", params[3]).put("pay_way", payWay);
        BankCard card = bankCard;
        request.put("card_no", card.cardno).put("acct_name", card.acctname).put("id_no", card.idCard)
                .put("id_type", card.idtype).put("bind_mob", card.bind_mob).put("vali_date", card.validate)
                .put("cvv2", card.cvv2).put("bank_code", card.bankcode).put("card_type", card.cardtype)
                .put("no_agree", card.agreementno).put("certificate_validity", card.certificate_validity);
        if (extra != null) {
            request.put("risk_item", extra);
        }
        return request;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onStart();
    }

    @Override
    protected void deliverResult(Object value) {
        JSONObject json = value != null ? (JSONObject) value : networkError();
        String retCode = json.optString("ret_code");
        String retMsg = json.optString("ret_msg");
        if (json.has("binary_help")) {
            onBinaryHelp(json);
        }
        if (!CommonUtil.isEmpty(json.optString("add_pay_para"))) {
            onAddParamRequired(json);
        } else if ("0000".equals(retCode)) {
            onPaySuccess(new PayResult(json));
        } else if ("8888".equals(retCode)) {
            onMessage(retMsg);
            onSmsRequired();
        } else if (json.has("result_pay")) {
            onPayFailure(new PayResult(json), retCode, retMsg);
        } else {
            onFailure(json, retCode, retMsg);
        }
    }

    public void onStart() {
    }

    public void onPaySuccess(PayResult payResult) {
    }

    public void onPayFailure(PayResult payResult, String retCode, String retMsg) {
    }

    public void onMessage(String retMsg) {
    }

    public void onSmsRequired() {
    }

    public void onAddParamRequired(JSONObject json) {
    }

    public void onBinaryHelp(JSONObject json) {
    }
}
