package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

/**
 * Password-step callback for PaySmsDialogPreCard. It acts only on the extra-info request and on
 * retCode "700315".
 */
public class PreCardTypePasswdCallback extends com.zenbevio.secure.g.i {
    final PaySmsDialogPreCard card;

    public PreCardTypePasswdCallback(PaySmsDialogPreCard card, Context context, PayInfo payInfo, BankCard bankCard, int param) {
       super(context, payInfo, bankCard, param);
       this.card = card;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(String message) {
    }

    @Override
    public void a(PayResult result, String retCode, String retMsg) {
    }

    @Override
    public void a(PayResult result) {
    }

    @Override
    public void a(JSONObject json, String retCode, String retMsg) {
       if("700315".equals(retCode)) {
          // The countdown is stopped before leaving for the phone change flow, and finish is
          // skipped when already done. mTimeCount must not be null here.
          if(!card.mTimeCount.isFinish()) {
             card.mTimeCount.finish();
          }
          card.gotoModifyPhoneNum(retMsg);
       } else {
          super.a(json, retCode, retMsg);
       }
    }

    @Override
    public void b(JSONObject json) {
       // The pre-card dialog stays open under the extra-info dialog, and the payment password
       // passed is "".
       card.mCompletePayInfoDialog = new CompletePayInfoDialog(this.g, this.f, card.mBankCard, this.f.getBasicInfo().mod_passwd, "", json.optString("add_pay_para"));
       card.mCompletePayInfoDialog.show();
       card.mCompletePayInfoDialog.setCompleteListner(new PreCardTypePasswdCompleteListener(this));
    }
}
