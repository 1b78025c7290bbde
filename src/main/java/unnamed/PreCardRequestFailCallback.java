/*
 * A PayApplyTask, not the token variant, for a PaySmsDialogPreCard. It ignores the pay result and
 * sends failures to card.showFailResult with the JSON and retMsg, leaving retCode unused.
 */
package unnamed;

import com.zenbevio.secure.task.token.PayApplyTask;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PreCardRequestFailCallback extends PayApplyTask {
    final PaySmsDialogPreCard card;

    public PreCardRequestFailCallback(PaySmsDialogPreCard card, Context context, PayRequest request) {
        super(context, request);
        this.card = card;
    }

    @Override
    public void onPayResult(PayResult result) {
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        card.showFailResult(json,retMsg);
    }
}
