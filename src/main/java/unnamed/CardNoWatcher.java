package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.SimpleTextWatcher;

/** A change of the card number looks its bank up and refreshes the submit button. */
public class CardNoWatcher extends SimpleTextWatcher {
    final BankCardPayFragment owner;

    public CardNoWatcher(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.onCardNoChanged();
        BankCardPayFragment.getUiHandler(owner).obtainMessage(1).sendToTarget();
    }
}
