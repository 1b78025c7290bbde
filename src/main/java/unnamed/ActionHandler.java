/*
 * Routes messages to the bank-card pay page: what 1 refreshes the pay button, what 2 the verify
 * button, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * 界面控制处理
 *
 */
public class ActionHandler extends Handler {

	final BankCardPayPage owner;
	public ActionHandler(BankCardPayPage owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			BankCardPayPage.updatePayButton(owner);
			break;
		case 2:
			BankCardPayPage.updateVerifyButton(owner);
			break;
		// Unknown what codes fall through silently, so a new code needs its own case above.
		default:
			break;
		}
	}
}
