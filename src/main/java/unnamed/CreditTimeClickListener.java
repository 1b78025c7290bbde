package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.CommonUtil;

/** Closes the expiry help of the sign-new-card page. */
public class CreditTimeClickListener implements View.OnClickListener {
    final BankCardPayFragment owner;

    public CreditTimeClickListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.dismissDialog(BankCardPayFragment.getDialog(owner));
    }
}
