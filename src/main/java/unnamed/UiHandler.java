package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenbevio.secure.bankcard.CardSignPage;

/** what 1 refreshes the sign page's submit button and 2 its send button. */
public class UiHandler extends Handler {
    final CardSignPage owner;

    public UiHandler(CardSignPage owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            CardSignPage.updateSubmitButton(owner);
        } else if (msg.what == 2) {
            CardSignPage.updateSendButton(owner);
        }
    }
}
