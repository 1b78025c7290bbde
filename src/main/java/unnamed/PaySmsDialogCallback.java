/*
 * Handles a PayTask's outcomes for a PaySmsDialog and writes the follow-up dialogs back into that
 * dialog's fields. An SMS request swaps in a fresh PaySmsDialogPreCard. A failure opens
 * BaseActivity under the PayFailure proxy name, and success stores the result on payInfo. A
 * request for more parameters replaces the dialog with a CompletePayInfoDialog, whose
 * PaySmsCompleteListener reads this callback's dialog, context and payInfo.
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
import com.zenbevio.secure.widget.dialog.PaySmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class PaySmsDialogCallback extends PayTask {
    final PaySmsDialog dialog;

    public PaySmsDialogCallback(PaySmsDialog dialog, Context context, PayInfo payInfo, BankCard bankCard, String param) {
        super(context, payInfo, bankCard, param);
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSmsRequired() {
        // The shared countdown starts before the new dialog is shown, and
        // PaySmsCompleteListener.onComplete repeats the same steps.
        SendSmsTimeCount.getTimeCount(3).start();
        if(this.dialog.mPaySmsDialog != null && this.dialog.mPaySmsDialog.isShowing()) {
            this.dialog.mPaySmsDialog.dismiss();
        }

        this.dialog.mPaySmsDialog = new PaySmsDialogPreCard(this.context, this.payInfo, this.dialog.mBankCard, this.payInfo.getBasicInfo().mod_passwd, this.dialog.mPayPassword);
        this.dialog.mPaySmsDialog.show();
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
        // The message extra is read from result rather than from the retMsg argument, so result
        // must not be null here.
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
       this.dialog.dismiss();
       // optString yields an empty string rather than throwing when add_pay_para is absent.
       this.dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(this.context, this.payInfo, this.dialog.mBankCard, this.payInfo.getBasicInfo().mod_passwd, this.dialog.mPayPassword, json.optString("add_pay_para"));
       this.dialog.mCompletePayInfoDialog.show();
       this.dialog.mCompletePayInfoDialog.setCompleteListner(new PaySmsCompleteListener(this));
    }
}
