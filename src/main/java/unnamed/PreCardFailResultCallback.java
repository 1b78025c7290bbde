/*
 * A TokenPayApplyTask for a PaySmsDialogPreCard that ignores the pay result and only reports
 * failures. It passes the failure JSON and retMsg to card.showFailResult and does not use retCode.
 */
package unnamed;

import com.zenbevio.secure.task.token.TokenPayApplyTask;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PreCardFailResultCallback extends TokenPayApplyTask {
    final PaySmsDialogPreCard card;

    public PreCardFailResultCallback(PaySmsDialogPreCard card, Context context, PayRequest request) {
        super(context, request);
        this.card = card;
    }

    /**
     * The result is dropped here, so this task leaves the card's PayInfo unchanged.
     */
    @Override
    public void onPayResult(PayResult result) {
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        card.showFailResult(json,retMsg);
    }
}
