package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.bankcard.CardSignPage;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.RequestTask;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs a card, the order's or a new one (params {SMS code, phone, expiry, CVV2, user}): without a code the
 * gateway sends one; with the right code the card is signed and the flow answers with its
 * agreement.
 */
public class SendSmsTask extends RequestTask {
    final BankCardPayFragment fragment;
    final String verifyType;
    final BankItem bankItem;

    public SendSmsTask(CardSignPage owner, Context context, PayInfo payInfo, String verifyType, String code) {
        super(context, payInfo);
        this.fragment = null;
        this.verifyType = verifyType;
        this.bankItem = null;
    }

    /** The new card typed on the sign-new-card page. */
    public SendSmsTask(BankCardPayFragment fragment, Context context, PayInfo payInfo, String verifyType, BankItem bankItem,
            String code) {
        super(context, payInfo);
        this.fragment = fragment;
        this.verifyType = verifyType;
        this.bankItem = bankItem;
    }

    @Override
    protected String getPath() {
        return "signcard/apply";
    }

    @Override
    protected JSONObject buildRequest(String[] params) throws JSONException {
        JSONObject request = new JSONObject().put("verify_code", params[0]).put("bind_mob", params[1]).put("vali_date", params[2])
                .put("cvv2", params[3]).put("user_id", params[4]).put("verify_type", verifyType);
        if (bankItem != null) {
            request.put("card_no", bankItem.card_no).put("acct_name", bankItem.acct_name).put("id_no", bankItem.id_no)
                    .put("id_type", bankItem.id_type);
        }
        return request;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json.has("no_agree")) {
            payInfo.setPayResult(new PayResult(json));
        } else {
            CommonUtil.showToast(context, json.optString("ret_msg"), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        SendSmsTimeCount.getTimeCount(4).finish();
        if (fragment != null) {
            BankCardPayFragment.showHelpIcons(fragment, json.optString("binary_help"));
            BankCardPayFragment.showRetMessage(fragment, json);
            return;
        }
        MessageDialog.show(context, retMsg, null, null, null, ResourceIds.StringRes.continuePayText)
                .title(ResourceIds.StringRes.ERROR_DIALOG_TITLE);
    }
}
