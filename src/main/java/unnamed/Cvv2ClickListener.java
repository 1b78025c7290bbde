package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.CommonUtil;

/** Closes the CVV2 help of the sign-new-card page. */
public class Cvv2ClickListener implements View.OnClickListener {
    final BankCardPayFragment owner;

    public Cvv2ClickListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.dismissDialog(BankCardPayFragment.getDialog(owner));
    }
}
