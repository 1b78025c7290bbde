package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.ui.ResourceIds.StringRes;
import com.zenbevio.secure.task.SendSmsTask;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

import java.util.Locale;

import org.json.JSONObject;

/**
 * SMS sending task for the select-SMS dialog.
 * <p>
 * Shows the number the code was sent to and keeps the resend countdown in step.
 */
public class SmsResendPayCallback extends SendSmsTask {
    final PaySelectSmsDialog dialog;
    /**
     * Shown in the sent-to text, and read again by MaskedPhoneCompleteListener.
     */
    final String maskedPhone;

    public SmsResendPayCallback(PaySelectSmsDialog dialog, Context context, PayInfo payInfo,
                                 BankCard selectedCard, int fourItemsPayment, String maskedPhone) {
        super(context, payInfo, selectedCard, fourItemsPayment);
        this.dialog = dialog;
        this.maskedPhone = maskedPhone;
    }

    @Override
    public void onPreSend() {
        dialog.mAuthCodeEdit.setText("");
        // Clears the old code and disables confirm while sending, so no stale code is submitted.
        dialog.mConfirmBtn.setEnabled(false);
    }

    /**
     * Left empty, so this flow does not store the result on PayInfo.
     */
    @Override
    public void onPayResult(PayResult payResult) {

    }

    @Override
    public void onSmsSendFailed(PayResult payResult, String webCode, String webErrorHint) {
        // Stops the countdown so the button can be re-enabled now instead of after the timer runs
        // out.
        if (!dialog.mTimeCount.isFinish()) {
            dialog.mTimeCount.finish();
        }
        // Uses the resend button with automatic code fetching and the send button otherwise, the
        // same choice as CountdownTickListener.
        Button button = dialog.mResendBtn;
        if (!payInfo.getPayEnvParam().isAutoGetAuthCode()) {
            button = dialog.mSendSms;
        }
        button.setEnabled(true);
        button.setText(StringRes.RESEND_SMS);
        CommonUtil.showToast(context, (CharSequence) webErrorHint, 0);
    }

    @Override
    public void onStatusUpdate(String status)
    {

    }
    @Override
    public void handlePayError(JSONObject result, String webCode, String errorMsg) {
        // On 700315 the countdown stops before phone-number change, so sending is available again
        // afterwards.
        if ("700315".equals(webCode)) {
            if (!dialog.mTimeCount.isFinish()) {
                dialog.mTimeCount.finish();
            }
            //需要修改手机号
            dialog.gotoModifyPhoneNum(errorMsg);
        } else {
            super.handlePayError(result, webCode, errorMsg);
        }
    }

    @Override
    public void onSmsSent() {
        dialog.mSmsSendInfo.setVisibility(View.VISIBLE);
        // SMS_SENT_TO takes one argument, the masked number.
        dialog.mSmsSendInfo.setText(String.format(Locale.getDefault(), StringRes.SMS_SENT_TO, maskedPhone));
    }

    @Override
    public void showCompletePayInfo(JSONObject jsonObject) {
        // Unlike the pre-card flow, this dialog stays open under the complete-info dialog.
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(
                context, payInfo, dialog.mSelectBankCard,
                payInfo.getBasicInfo().mod_passwd, "",
                jsonObject.optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new MaskedPhoneCompleteListener(this));
    }
}
