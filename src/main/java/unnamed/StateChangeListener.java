/*
 * Reacts to StateWatcher codes for the pay page: 2 marks the keyboard visible, 3 calls
 * onBankNoComplete when the page is not resumed and the keyboard was seen, and 1 or any other code
 * does nothing.
 */
package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.common.StateWatcher;

/**
 * 状态变化监听
 *
 */
public class StateChangeListener implements StateWatcher.OnStateChangeListener {

    final BankCardPayPage owner;

    public StateChangeListener(BankCardPayPage owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 1:
                break;
            case 2:
                owner.keyboardVisible = true;
                break;
            case 3:
                // keyboardVisible is never reset in this listener, so after one state 2, every
                // later state 3 while not resumed makes the call.
                if (!BankCardPayPage.isResumed(owner) && owner.keyboardVisible)
                    owner.onBankNoComplete();
                break;
        }
    }

}
