/*
 * PayTask callback for the bank-card pay page that picks the next dialog the user sees. Success
 * stores the result on the pay info, and a final failure opens the PayFailure screen. A required
 * SMS starts countdown 3 and shows a new PaySmsDialog for the card. Required extra parameters show
 * a CompletePayInfoDialog wired to CompleteDialogListener, which reads this object's owner,
 * payInfo and card. Code 700315 only shows the message dialog; other failures go to PayTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import org.json.JSONObject;

/**
 * 支付回调，按需弹出短信或补充信息对话框
 *
 */
public class PayDialogCallback extends PayTask {

    final BankCardPayPage owner;
    /**
     * The card shown in the dialogs. It is kept apart from selectedBank, which goes only to
     * PayTask along with md.
     */
    final BankCard card;

    public PayDialogCallback(BankCardPayPage owner, Context context,
                             PayInfo payInfo, BankCard selectedBank, String md, BankCard card) {
        super(context, payInfo, selectedBank, md);
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onStart() {
        // 暂时没有用到
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        // 更新支付结果
        payInfo.setPayResult(payResult);
    }

    @Override
    public void onPayFailure(PayResult payResult, String retCode, String retMsg) {
        // Launches the failure screen with the same extras as AddParamPayCallback, taking the
        // message from the PayResult rather than from retMsg; keep the two launches in step.
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", payResult);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", payResult.getRet_msg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        owner.startActivity(intent);
    }

    @Override
    public void onMessage(String retMsg) {
        // n/a
    }

    @Override
    public void onSmsRequired() {
        // sms
        SendSmsTimeCount.getTimeCount(3).start();
        // Each SMS request builds a new dialog and stores it on the page in place of the previous
        // reference.
        BankCardPayPage.setPaySmsDialog(owner, new PaySmsDialog(
                owner.activity,
                payInfo,
                this.card,
                payInfo.getBasicInfo().mod_passwd, ""));
        BankCardPayPage.getPaySmsDialog(owner).show();
    }

    @Override
    public void onAddParamRequired(JSONObject jsonData) {
        BankCardPayPage.setCompleteInfoDialog(owner,
                new CompletePayInfoDialog(context, payInfo, this.card,
                        payInfo.getBasicInfo().mod_passwd, "", jsonData.optString("add_pay_para")));
        BankCardPayPage.getCompleteInfoDialog(owner).show();
        BankCardPayPage.getCompleteInfoDialog(owner).setExitSDK(true); // 标记可以退出SDK
        // The listener receives this callback object, so its owner, payInfo and card must stay set
        // for as long as the dialog can complete.
        BankCardPayPage.getCompleteInfoDialog(owner).setCompleteListner(new CompleteDialogListener(this));
    }

    @Override
    public void onFailure(JSONObject jsonData, String retCode, String retMsg) {
        // Unlike AddParamPayCallback, this path shows the message without touching the SMS timer.
        if ("700315".equals(retCode)) {
            BankCardPayPage.showMessageDialog(owner, retMsg);
        } else {
            super.onFailure(jsonData, retCode, retMsg);
        }
    }

}
