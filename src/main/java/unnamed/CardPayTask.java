package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.PayCheckFragment;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

/** The routing page's payment with the order's agreed (bound) card. */
public class CardPayTask extends PayTask {
    final PayCheckFragment owner;
    final int signStatus;
    final boolean finishOnFailure;

    public CardPayTask(PayCheckFragment owner, Context context, PayInfo payInfo, int signStatus, String progressText,
            boolean finishOnFailure, BankCard bankCard) {
        super(context, payInfo, bankCard, progressText);
        this.owner = owner;
        this.signStatus = signStatus;
        this.finishOnFailure = finishOnFailure;
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        payInfo.setPayResult(payResult);
    }

    @Override
    public void onPayFailure(PayResult payResult, String retCode, String retMsg) {
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", payResult);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", payResult.getRet_msg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onSmsRequired() {
        PayCheckFragment.setPreCardDialog(owner, new PaySmsDialogPreCard(owner.activity, payInfo, bankCard,
                payInfo.getBasicInfo().mod_passwd, ""));
        PayCheckFragment.getPreCardDialog(owner).show();
    }

    @Override
    public void onAddParamRequired(JSONObject json) {
        PayCheckFragment.setPayType(owner, "1");
        PayCheckFragment.setCompleteDialog(owner, new CompletePayInfoDialog(owner.activity, payInfo, bankCard,
                payInfo.getBasicInfo().mod_passwd, "", json.optString("add_pay_para")));
        PayCheckFragment.getCompleteDialog(owner).setExitSDK(true);
        PayCheckFragment.getCompleteDialog(owner).show();
    }

    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg) {
        if (finishOnFailure) {
            payInfo.setPayResult(new PayResult(json));
        } else {
            super.onFailure(json, retCode, retMsg);
        }
    }
}
