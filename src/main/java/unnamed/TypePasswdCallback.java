/*
 * A PayTask for a PaySmsDialog, built with an int parameter, that ignores every outcome except a
 * request for more parameters. That request opens a CompletePayInfoDialog with the dialog's bank
 * card, mTypePasswd, pay password and the add_pay_para string. It then attaches a
 * TypePasswdCompleteListener that reads this callback's dialog.
 */
package unnamed;

import com.zenbevio.secure.task.PayTask;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import org.json.JSONObject;

public class TypePasswdCallback extends PayTask {
    final PaySmsDialog dialog;

    public TypePasswdCallback(PaySmsDialog dialog, Context context, PayInfo payInfo, BankCard bankCard, int param) {
        super(context, payInfo, bankCard, param);
        this.dialog = dialog;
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
    public void onAddParamRequired(JSONObject json) {
       // Passes dialog.mTypePasswd where the pre-card callbacks pass payInfo's mod_passwd, and the
       // dialog is not dismissed first.
       this.dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(this.context, this.payInfo, this.dialog.mBankCard, this.dialog.mTypePasswd, this.dialog.mPayPassword, json.optString("add_pay_para"));
       this.dialog.mCompletePayInfoDialog.show();
       this.dialog.mCompletePayInfoDialog.setCompleteListner(new TypePasswdCompleteListener(this));
    }
}
