/*
 * Handles a PayTask's outcomes for a PaySmsDialogPreCard and writes the follow-up dialogs into the
 * card's fields. Start clears the code field and disables confirm. An SMS request swaps in a fresh
 * PaySmsDialogPreCard, failure opens the PayFailure proxy activity, and success stores the result.
 * A request for more parameters dismisses the card and opens a CompletePayInfoDialog tied to
 * PreCardCompleteListener. A failure with retCode 700315 goes to card.gotoModifyPhoneNum instead
 * of the base handling.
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
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PreCardPaySmsCallback extends PayTask {
    final PaySmsDialogPreCard card;

    public PreCardPaySmsCallback(PaySmsDialogPreCard card, Context context, PayInfo payInfo, BankCard bankCard, String param) {
       super(context, payInfo, bankCard, param);
       this.card = card;
    }

    @Override
    public void onStart() {
        // Clearing the old code and disabling confirm means nothing can be confirmed until a new
        // code is entered.
        card.mAuthCodeEdit.setText("");
        card.mConfirmBtn.setEnabled(false);
    }

    @Override
    public void onSmsRequired() {
       SendSmsTimeCount.getTimeCount(3).start();
       if(card.mPaySmsDialog != null && card.mPaySmsDialog.isShowing()) {
          card.mPaySmsDialog.dismiss();
       }

       // Passes an empty string where PaySmsDialogCallback passes the dialog's pay password.
       card.mPaySmsDialog = new PaySmsDialogPreCard(this.context, this.payInfo, card.mBankCard, this.payInfo.getBasicInfo().mod_passwd, "");
       card.mPaySmsDialog.show();
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onPayFailure(PayResult result, String retCode, String retMsg) {
       Intent intent = new Intent(this.context, BaseActivity.class);
       Bundle bundle = new Bundle();
       bundle.putParcelable("PAY_RESULT_FAILURE", result);
       intent.putExtra("PAY_RESULT_RETCODE", retCode);
       // The message extra comes from result, not from the retMsg argument.
       intent.putExtra("PAY_RESULT_RETMSG", result.getRet_msg());
       intent.putExtra("activity_proxy", "PayFailure");
       intent.putExtras(bundle);
       this.context.startActivity(intent);
    }

    @Override
    public void onPaySuccess(PayResult result) {
       this.payInfo.setPayResult(result);
    }

    @Override
    public void onAddParamRequired(JSONObject json) {
       // The card is dismissed before the info dialog is shown. On completion,
       // PreCardCompleteListener opens a new SMS dialog rather than reshowing this one.
       card.dismiss();
       card.mCompletePayInfoDialog = new CompletePayInfoDialog(this.context, this.payInfo, card.mBankCard, this.payInfo.getBasicInfo().mod_passwd, "", json.optString("add_pay_para"));
       card.mCompletePayInfoDialog.show();
       card.mCompletePayInfoDialog.setCompleteListner(new PreCardCompleteListener(this));
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
       if("700315".equals(retCode)) {
          card.gotoModifyPhoneNum(retMsg);
       } else {
          super.onFailure(json, retCode, retMsg);
       }
    }
}
