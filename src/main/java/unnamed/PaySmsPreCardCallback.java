/*
 * PayApplyTask subclass tied to a PaySmsDialogPreCard. A returned pay result is stored on the
 * dialog's pay info. A failure hands the raw JSON response and retMsg to showFailResult, and
 * retCode goes unused.
 */
package unnamed;

import com.zenbevio.secure.task.token.PayApplyTask;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PaySmsPreCardCallback extends PayApplyTask {
  final PaySmsDialogPreCard dialog;

  public PaySmsPreCardCallback(final PaySmsDialogPreCard payDialog,
      Context context, PayRequest payRequest) {
    super(context, payRequest);
    dialog = payDialog;
  }

  @Override
  public void onPayResult(PayResult result) {
    dialog.mPayInfo.setPayResult(result);
  }

  @Override
  public void onFailure(JSONObject response, String retCode, String retMsg) {
    dialog.showFailResult(response, retMsg);
  }
}
