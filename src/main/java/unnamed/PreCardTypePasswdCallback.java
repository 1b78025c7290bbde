/*
 * A PayTask for a PaySmsDialogPreCard, built with an int parameter, that ignores start, SMS,
 * message, success and pay-failure events. Only two cases get handling. A failure with retCode
 * 700315 stops the card's countdown if it is still running and then calls gotoModifyPhoneNum. A
 * request for more parameters opens a CompletePayInfoDialog whose
 * PreCardTypePasswdCompleteListener records flag_addinfo.
 */
package unnamed;

import com.zenbevio.secure.task.PayTask;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PreCardTypePasswdCallback extends PayTask {
    final PaySmsDialogPreCard card;

    public PreCardTypePasswdCallback(PaySmsDialogPreCard card, Context context, PayInfo payInfo, BankCard bankCard, int param) {
       super(context, payInfo, bankCard, param);
       this.card = card;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSmsRequired() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onPayFailure(PayResult result, String retCode, String retMsg) {
    }

    @Override
    public void onPaySuccess(PayResult result) {
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
       if("700315".equals(retCode)) {
          // isFinish is checked first, so finish is only called on a countdown that is still
          // running.
          if(!card.mTimeCount.isFinish()) {
             card.mTimeCount.finish();
          }
          card.gotoModifyPhoneNum(retMsg);
       } else {
          super.onFailure(json, retCode, retMsg);
       }
    }

    @Override
    public void onAddParamRequired(JSONObject json) {
       // Unlike PreCardPaySmsCallback, the card is not dismissed before this dialog opens.
       card.mCompletePayInfoDialog = new CompletePayInfoDialog(this.context, this.payInfo, card.mBankCard, this.payInfo.getBasicInfo().mod_passwd, "", json.optString("add_pay_para"));
       card.mCompletePayInfoDialog.show();
       card.mCompletePayInfoDialog.setCompleteListner(new PreCardTypePasswdCompleteListener(this));
    }
}
