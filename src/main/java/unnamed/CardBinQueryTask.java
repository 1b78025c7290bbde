package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.PayCheckFragment;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.ApiTask;

import java.util.List;

/** The routing page's lookup of the order's preset card number: a known bank goes on to the card form. */
public class CardBinQueryTask extends ApiTask {
    final PayCheckFragment owner;

    public CardBinQueryTask(PayCheckFragment owner, Context context, PayInfo payInfo, String progressText) {
        super(context, payInfo, 0);
        this.owner = owner;
        this.progressText = progressText;
    }

    @Override
    public void onBankMatched(List bankList, boolean manualMode, String bankNo) {
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

    @Override
    public void onBankNotMatched() {
        PayCheckFragment.getPayInfo(owner).setPayResult(
                new PayResult("{'ret_code':'1008','ret_msg':'暂不支持该银行卡'}"));
    }
}
