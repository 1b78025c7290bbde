package unnamed;

import android.content.Context;

import com.zenbevio.secure.bankcard.CardSignPage;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BankVerifyListTask;

import org.json.JSONObject;

import java.util.List;

/** The sign page's bank agreements and help flags. */
public class BankParamsTask extends BankVerifyListTask {
    final CardSignPage owner;

    public BankParamsTask(CardSignPage owner, Context context, String bindPermit, PayInfo payInfo, String bankCode,
            boolean isBindCard) {
        super(context, bindPermit, payInfo, bankCode, isBindCard);
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        CardSignPage.applyHelpHint(owner, json.optString("binary_help"));
    }

    @Override
    public void onBankListLoaded(List list) {
        CardSignPage.setCardList(owner, list);
    }
}
