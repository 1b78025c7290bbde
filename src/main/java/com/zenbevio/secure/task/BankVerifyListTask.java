package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The agreements a bank's card is signed under. */
public class BankVerifyListTask extends RequestTask {
    private final String bindPermit;
    private final String bankCode;
    private final boolean isBindCard;

    public BankVerifyListTask(Context context, String bindPermit, PayInfo payInfo, String bankCode, boolean isBindCard) {
        super(context, payInfo);
        this.bindPermit = bindPermit;
        this.bankCode = bankCode;
        this.isBindCard = isBindCard;
    }

    @Override
    protected String getPath() {
        return "agreements";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject().put("bank_code", bankCode).put("bind_permit", bindPermit)
                .put("flag_bind", isBindCard ? "1" : "0");
    }

    @Override
    public void onSuccess(JSONObject json) {
        onBankListLoaded(AgreementListTask.agreements(json));
    }

    public void onBankListLoaded(List list) {
    }
}
