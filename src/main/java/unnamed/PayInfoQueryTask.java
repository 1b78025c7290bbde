package unnamed;

import android.content.Context;

import com.zenbevio.secure.bankcard.PayCheckFragment;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.RequestTask;
import com.zenbevio.secure.util.BankCardUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The pay-info query of the routing page: the payer's bound cards and how payments are verified. */
public class PayInfoQueryTask extends RequestTask {
    final PayCheckFragment owner;

    public PayInfoQueryTask(PayCheckFragment owner, Context context, PayRequest payRequest, String progressText) {
        super(context, payRequest);
        this.owner = owner;
        this.progressText = progressText;
    }

    @Override
    protected String getPath() {
        return "payinfo";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        return new JSONObject();
    }

    @Override
    public void onSuccess(JSONObject json) {
        BasicInfo info = new BasicInfo();
        info.mod_passwd = json.optString("mod_passwd", "4");
        info.need_signcode = json.optString("need_signcode");
        info.token = json.optString("token");
        info.name_trader = json.optString("name_trader");
        info.service_phone = json.optString("service_phone");
        info.pre_card_agreeno = json.optString("pre_card_agreeno");
        BankCardUtil.setSupportBankCount(getPayRequest().oid_partner, json.optInt("support_bank_count"));
        info.bindcards = new ArrayList<>();
        JSONArray cards = json.optJSONArray("bind_cards");
        for (int i = 0; cards != null && i < cards.length(); i++) {
            info.bindcards.add(BankCard.fromJson(cards.optJSONObject(i)));
        }
        if (!info.bindcards.isEmpty()) {
            info.firstcard_bind = info.bindcards.get(0);
        }
        PayCheckFragment.setBasicInfo(owner, info);
        PayCheckFragment.getPayInfo(owner).setBasicInfo(info);
        PayCheckFragment.invokeProcessPayment(owner);
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        PayCheckFragment.getPayInfo(owner).setPayResult(new PayResult(json));
    }
}
