/*
 * Sign-card query callback for the pay check fragment. A result is stored on the pay info; then a
 * new BasicInfo holding only the result's token and name_trader replaces the basic info on both
 * the fragment and the pay info, and signing starts. On failure the raw response JSON becomes the
 * pay result.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.bankcard.PayCheckFragment;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.task.SignCardQueryTask;

import org.json.JSONObject;

/**
 * 验证签约卡是否经过签约操作回调
 */
public class SignCardCallback extends SignCardQueryTask {

    final PayCheckFragment owner;

    public SignCardCallback(PayCheckFragment owner, Context context, PayRequest payRequest, String bindToken) {
        super(context, payRequest, bindToken);
        this.owner = owner;
    }

    @Override
    public void onSignCardMode(SignCardMode result) {
        super.onSignCardMode(result);
        PayCheckFragment.getPayInfo(owner).setmSignCardMode(result);
        // A new object is used, so earlier basic info fields are dropped rather than merged.
        PayCheckFragment.setBasicInfo(owner, new BasicInfo());
        PayCheckFragment.getBasicInfo(owner).token = result.token;
        PayCheckFragment.getBasicInfo(owner).name_trader = result.name_trader;
        PayCheckFragment.getPayInfo(owner).setBasicInfo(PayCheckFragment.getBasicInfo(owner));
        PayCheckFragment.invokeStartSign(owner);
    }


    @Override
    public void onFailure(JSONObject jsonData, String retCode, String retMsg) {
        // The base onFailure is not called; the failure is recorded only as the pay result.
        PayCheckFragment.getPayInfo(owner).setPayResult(new PayResult(jsonData.toString()));
    }
}
