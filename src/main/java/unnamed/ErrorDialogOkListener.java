package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.model.PayResult;

/** OK on a refused signing: the flow ends with the gateway's answer. */
public class ErrorDialogOkListener implements View.OnClickListener {
    final BankCardPayFragment owner;
    final org.json.JSONObject json;

    public ErrorDialogOkListener(BankCardPayFragment owner, org.json.JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        BankCardPayFragment.getPayInfo(owner).setPayResult(new PayResult(json));
    }
}
