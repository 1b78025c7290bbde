/*
 * PayTask subclass that handles a payment started from the pay-select dialog. Success stores the
 * result on the pay info, and failure opens BaseActivity with the failure details. onSmsRequired
 * starts a send-SMS countdown and shows a PaySmsDialog. onAddParamRequired shows a
 * CompletePayInfoDialog built from the response's add_pay_para value. Both follow-up dialogs
 * receive the dialog's selected card and passWord plus the basic info's mod_passwd, and each is
 * stored back on the pay-select dialog.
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
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import org.json.JSONObject;

public class PaySelectPayCallback extends PayTask {
  final PaySelectDialog dialog;

  public PaySelectPayCallback(final PaySelectDialog paySelectDialog, Context context, PayInfo payInfo, BankCard bankCard, String value) {
    super(context, payInfo, bankCard, value);
    dialog = paySelectDialog;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onPaySuccess(PayResult result) {
    // Unlike the complete-pay-info callback, success here closes no dialog.
    payInfo.setPayResult(result);
  }

  @Override
  public void onPayFailure(PayResult result, String retCode, String retMsg) {
    Intent intent = new Intent(context, BaseActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("PAY_RESULT_FAILURE", result);
    intent.putExtra("PAY_RESULT_RETCODE", retCode);
    intent.putExtra("PAY_RESULT_RETMSG", result.getRet_msg());
    intent.putExtra("activity_proxy", "PayFailure");
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSmsRequired() {
	// The countdown from SendSmsTimeCount.getTimeCount(3) is started before the SMS dialog is
	// created and shown.
	SendSmsTimeCount.getTimeCount(3).start();
	dialog.mPaySmsDialog = new PaySmsDialog(context, payInfo, dialog.mSelectBankCard, payInfo.getBasicInfo().mod_passwd, dialog.passWord);
	dialog.mPaySmsDialog.show();
  }

  @Override
  public void onAddParamRequired(JSONObject json) {
	// optString returns an empty string when add_pay_para is absent, so the dialog is still built
	// in that case.
	dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context, payInfo, dialog.mSelectBankCard, payInfo.getBasicInfo().mod_passwd, dialog.passWord, json.optString("add_pay_para"));
	dialog.mCompletePayInfoDialog.show();
	// The complete listener is attached only after show(), and it wraps this callback in a
	// PaySelectCompleteListener.
	dialog.mCompletePayInfoDialog.setCompleteListner(new PaySelectCompleteListener(this));
  }
}
