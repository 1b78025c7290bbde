/*
 * A TokenPayApplyTask for a PaySmsDialogPreCard. A returned result is stored on the card's
 * PayInfo, and a failure goes to card.showFailResult with the JSON and retMsg; retCode is not
 * used.
 */
package unnamed;

import com.zenbevio.secure.task.token.TokenPayApplyTask;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PreCardPayResultCallback extends TokenPayApplyTask {
    final PaySmsDialogPreCard card;

    public PreCardPayResultCallback(PaySmsDialogPreCard card, Context context, PayRequest request) {
        super(context, request);
        this.card = card;
    }

    @Override
    public void onPayResult(PayResult result) {
        // Storing the result here is the only way this differs from PreCardFailResultCallback.
        card.mPayInfo.setPayResult(result);
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        card.showFailResult(json,retMsg);
    }
}
