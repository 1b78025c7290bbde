package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.CommonUtil;

/** Cancel on a refused signing: back to the form to correct it. */
public class ErrorDialogCancelListener implements View.OnClickListener {
    final BankCardPayFragment owner;

    public ErrorDialogCancelListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.dismissDialog(BankCardPayFragment.getMessageDialog(owner));
    }
}
