package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.common.StateWatcher;

/** The keyboard hidden (state 3) on the sign-new-card page: the card number is complete, its bank is matched. */
public class KeyboardStateListener implements StateWatcher.OnStateChangeListener {
    final BankCardPayFragment owner;

    public KeyboardStateListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 3) {
            BankCardPayFragment.lookupBank(owner);
        }
    }
}
