/*
 * Runs a pre-card payment request for a PaySelectSmsDialog and turns each outcome into UI on that
 * dialog. An SMS requirement starts the shared countdown and replaces any open
 * PaySmsDialogPreCard. A request for extra parameters swaps the select dialog for a
 * CompletePayInfoDialog, whose AddInfoCompleteListener later opens the SMS dialog the same way.
 * Error 700315 leads to the phone-number change, and a pay failure opens the failure screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

/**
 * SMS sending task for the pre-card payment flow.
 * <p>
 * On success opens the pre-card SMS dialog.
 * Handles the 700315 error (phone number change needed) specially.
 */
public class PreCardSmsPayCallback extends PayTask {
    final PaySelectSmsDialog dialog;

    public PreCardSmsPayCallback(PaySelectSmsDialog dialog, Context context, PayInfo payInfo,
                                  BankCard selectedCard, String fourItemsPayment) {
        super(context, payInfo, selectedCard, fourItemsPayment);
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        // Clearing the code and disabling confirm at each start keeps a code from an earlier
        // attempt from being submitted.
        dialog.mAuthCodeEdit.setText("");
        dialog.mConfirmBtn.setEnabled(false);
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        payInfo.setPayResult(payResult);
    }

    @Override
    public void onPayFailure(PayResult payResult, String webCode, String webErrorHint) {
        /** 显示支付失败页面 */
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle bundle = new Bundle();
        // The PayResult travels in a bundle merged in by putExtras, while the code and message go
        // as plain string extras; the message comes from payResult, not from webErrorHint.
        bundle.putParcelable("PAY_RESULT_FAILURE", payResult);
        intent.putExtra("PAY_RESULT_RETCODE", webCode);
        intent.putExtra("PAY_RESULT_RETMSG", payResult.getRet_msg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onMessage(String status)
    {

    }

    @Override
    public void onFailure(JSONObject result, String webCode, String errorMsg) {
        // Putting the constant first sends a null webCode down the super path instead of throwing.
        if ("700315".equals(webCode)) {
            //需要修改手机号
            dialog.gotoModifyPhoneNum(errorMsg);
        } else {
            super.onFailure(result, webCode, errorMsg);
        }
    }

    @Override
    public void onSmsRequired() {
        SendSmsTimeCount.getTimeCount(3).start();
        // Dismissing a showing SMS dialog before replacing it keeps two of them from stacking.
        if (dialog.mPaySmsDialog != null && dialog.mPaySmsDialog.isShowing()) {
            dialog.mPaySmsDialog.dismiss();
        }
        dialog.mPaySmsDialog = new PaySmsDialogPreCard(context, payInfo, dialog.mSelectBankCard, payInfo.getBasicInfo().mod_passwd, "");
        dialog.mPaySmsDialog.show();
    }

    @Override
    public void onAddParamRequired(JSONObject jsonObject) {
        // The select dialog is closed before the completion dialog opens; optString yields an
        // empty string when add_pay_para is absent.
        dialog.dismiss();
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context, payInfo, dialog.mSelectBankCard, payInfo.getBasicInfo().mod_passwd, "", jsonObject.optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new AddInfoCompleteListener(this));
    }
}
