package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BankCardPayFragment;

/** The keyboard's action on the card number: the number is complete, its bank is matched. */
public class CardNoEditorActionListener implements TextView.OnEditorActionListener {
    final BankCardPayFragment owner;

    public CardNoEditorActionListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BankCardPayFragment.lookupBank(owner);
        return false;
    }
}
