package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import org.json.JSONObject;

/**
 * Password-step callback for a PaySmsDialog. Only the request for extra payment info is handled;
 * every other outcome is ignored.
 */
public class TypePasswdCallback extends com.zenbevio.secure.g.i {
    final PaySmsDialog dialog;

    public TypePasswdCallback(PaySmsDialog dialog, Context context, PayInfo payInfo, BankCard bankCard, int param) {
        super(context, payInfo, bankCard, param);
        this.dialog = dialog;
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
    public void b(JSONObject json) {
       // Unlike PaySmsDialogCallback, the owning dialog stays open, and mTypePasswd is passed
       // where that class passes mod_passwd.
       this.dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(this.g, this.f, this.dialog.mBankCard, this.dialog.mTypePasswd, this.dialog.mPayPassword, json.optString("add_pay_para"));
       this.dialog.mCompletePayInfoDialog.show();
       this.dialog.mCompletePayInfoDialog.setCompleteListner(new TypePasswdCompleteListener(this));
    }
}
