package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** The card-BIN lookup: which banks a card number's first digits belong to. */
public class ApiTask extends RequestTask {
    public String requestKey = "";
    public String cardNo = "";
    protected final int method;

    public ApiTask(Context context, PayInfo payInfo, int method) {
        super(context, payInfo);
        this.method = method;
    }

    @Override
    public BackgroundTask execute(String... params) {
        requestKey = params[0];
        cardNo = params[0];
        return super.execute(params);
    }

    @Override
    protected String getPath() {
        return "cardbin";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("card_no", params[0]).put("flag_query", params[1]);
    }

    /** A stale query (cancelled for a newer number) is to be ignored. */
    public boolean isOutdated() {
        return isCancelled();
    }

    @Override
    protected void deliverResult(Object value) {
        onFinished((JSONObject) value);
    }

    protected void onFinished(JSONObject result) {
        List<BankItem> banks = result == null ? null : parseBanks(result.optJSONArray("support_banks"));
        if (banks == null || banks.isEmpty() || !"0000".equals(result.optString("ret_code"))) {
            onBankNotMatched();
        } else {
            onBankMatched(banks, "1".equals(result.optString("flag_manual")), cardNo);
        }
    }

    static List<BankItem> parseBanks(JSONArray array) {
        List<BankItem> banks = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            BankItem item = new BankItem();
            item.bankname = o.optString("bank_name");
            item.bankcode = o.optString("bank_code");
            item.cardtype = o.optString("card_type");
            item.cardlength = o.optString("card_length");
            item.bank_para = o.optString("bank_para");
            item.idtype_list = idTypes(o);
            banks.add(item);
        }
        return banks;
    }

    /** The ID types the bank takes, code to name: the answer's idtype_list. */
    static HashMap idTypes(JSONObject answer) {
        HashMap types = new HashMap();
        JSONObject list = answer.optJSONObject("idtype_list");
        for (Iterator<String> codes = list == null ? Collections.emptyIterator() : list.keys(); codes.hasNext(); ) {
            String code = codes.next();
            types.put(code, list.optString(code));
        }
        return types;
    }

    public void onBankNotMatched() {
    }

    public void onBankMatched(List bankList, boolean manualMode, String bankNo) {
    }
}
