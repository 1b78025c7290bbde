package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.bankcard.CardSignPage;

/** what 1 refreshes a sign page's submit button and 2 its send button. */
public class UiHandler extends Handler {
    final CardSignPage owner;
    final BankCardPayFragment fragment;

    public UiHandler(CardSignPage owner) {
        this.owner = owner;
        this.fragment = null;
    }

    public UiHandler(BankCardPayFragment fragment) {
        this.owner = null;
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment != null) {
            if (msg.what == 1) {
                BankCardPayFragment.updateSubmitButton(fragment);
            } else if (msg.what == 2) {
                BankCardPayFragment.updateSendButton(fragment);
            }
        } else if (msg.what == 1) {
            CardSignPage.updateSubmitButton(owner);
        } else if (msg.what == 2) {
            CardSignPage.updateSendButton(owner);
        }
    }
}
