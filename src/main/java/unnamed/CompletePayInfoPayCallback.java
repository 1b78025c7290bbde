/*
 * PayTask subclass that turns the outcome of a payment sent from the complete-pay-info dialog into
 * UI steps. Success closes the dialog and stores the result on the pay info. Failure opens
 * BaseActivity with the failure details. When an SMS step is required, it closes the dialog and
 * calls the complete-success listener's onComplete. onStart, onMessage and onAddParamRequired do
 * nothing here.
 */
package unnamed;

import com.zenbevio.secure.task.PayTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

import org.json.JSONObject;

  public class CompletePayInfoPayCallback extends PayTask {
  final CompletePayInfoDialog dialog;

  public CompletePayInfoPayCallback(final CompletePayInfoDialog completePayInfoDialog, Context context, PayInfo payInfo, BankCard bankCard, final String value) {
    super(context, payInfo, bankCard, value);
    dialog = completePayInfoDialog;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onPaySuccess(PayResult result) {
    dialog.dismiss();
    payInfo.setPayResult(result);
  }

  @Override
  public void onPayFailure(PayResult result, String retCode, String retMsg) {
    Intent intent = new Intent(context, BaseActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("PAY_RESULT_FAILURE", result);
    intent.putExtra("PAY_RESULT_RETCODE", retCode);
    // The message extra comes from result.getRet_msg(), not from the retMsg argument, while
    // retCode is passed through as given.
    intent.putExtra("PAY_RESULT_RETMSG", result.getRet_msg());
    intent.putExtra("activity_proxy", "PayFailure");
    // The PayResult travels in a Bundle under PAY_RESULT_FAILURE that putExtras merges into the
    // intent, so PayResult must be Parcelable.
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSmsRequired() {
    dialog.dismiss();
    dialog.mCompleteSuccessListener.onComplete();
  }

  @Override
  public void onAddParamRequired(JSONObject json) {
  }
}
