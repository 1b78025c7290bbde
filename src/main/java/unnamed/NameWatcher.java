package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.SimpleTextWatcher;

/** A change of the holder's name on the sign-new-card page refreshes its submit button. */
public class NameWatcher extends SimpleTextWatcher {
    final BankCardPayFragment owner;

    public NameWatcher(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        BankCardPayFragment.getUiHandler(owner).obtainMessage(1).sendToTarget();
    }
}
