/*
 * Handles the outcomes of a PayTask started from the bank-card pay page when the server may ask
 * for extra payment parameters. A failure with code 700315 stops the SMS countdown and shows the
 * server message in a dialog, while other failures go to PayTask's own handling. An add-param
 * response switches the page to card mode "1", stores add_pay_para under the selected bank's key
 * in the shared basic info map, refreshes the page, shows ret_msg as a hint and stops the
 * countdown. A final pay failure opens the PayFailure screen through BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 补充支付参数的支付回调
 *
 */
public class AddParamPayCallback extends PayTask {

    final BankCardPayPage owner;

    public AddParamPayCallback(BankCardPayPage owner, Context context, PayInfo payInfo,
                               BankCard bankCard, int payWay, JSONObject param) {
        super(context, payInfo, bankCard, payWay, param);
        this.owner = owner;
    }

    @Override
    public void onFailure(JSONObject jsonData, String retCode, String retMsg) {
        if ("700315".equals(retCode)) {
            // The timer is finished only while it is still running, so an already stopped
            // countdown is left untouched.
            if (!BankCardPayPage.getSmsTimer(owner).isFinish())
                BankCardPayPage.getSmsTimer(owner).finish();
            BankCardPayPage.showMessageDialog(owner, retMsg);
        } else {
            super.onFailure(jsonData, retCode, retMsg);
        }
    }

    @Override
    public void onStart() {
        // N/A
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        // N/A
    }

    @Override
    public void onPayFailure(PayResult payResult, String retCode, String retMsg) {
        // activity_proxy selects the screen that BaseActivity shows; the PayResult travels as a
        // Parcelable, and the message extra is read from payResult rather than from retMsg.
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
        // n/a
    }

    @Override
    public void onAddParamRequired(JSONObject jsonData) {
        BankCardPayPage.setCardMode(owner, "1");
        // The map is created on the first add-param response, and a later response for the same
        // card key overwrites the earlier value.
        if (BankCardPayPage.getBasicInfo(owner).mAddParams == null)
            BankCardPayPage.getBasicInfo(owner).mAddParams = new HashMap<>();
        BankCardPayPage.getBasicInfo(owner).mAddParams.put(BankCardPayPage.getSelectedBank(owner).additionParamCardKey(),
                jsonData.optString("add_pay_para", ""));

        // 刷新界面
        BankCardPayPage.applyFlags(owner,
                true,
                jsonData.optString("add_pay_para", ""));
        BankCardPayPage.getCardHintText(owner).setText(jsonData.optString("ret_msg", ""));
        BankCardPayPage.getCardHintText(owner).setVisibility(View.VISIBLE);
        // An extra-parameter request ends the current SMS countdown, just as the 700315 failure
        // does.
        if (!BankCardPayPage.getSmsTimer(owner).isFinish()) {
            BankCardPayPage.getSmsTimer(owner).finish();
        }

    }

    @Override
    public void onBinaryHelp(JSONObject jsonData) {
        // 状态码刷新
        BankCardPayPage.showHelpHints(owner, jsonData.optString("binary_help", ""));
    }

}
