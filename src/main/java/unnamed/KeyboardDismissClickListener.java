/*
 * Click listener that hides the soft keyboard for the dialog the pay page currently holds, and
 * does nothing else with the click.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 点击时隐藏软键盘
 *
 */
public class KeyboardDismissClickListener implements View.OnClickListener {

	final BankCardPayPage owner;

	public KeyboardDismissClickListener(BankCardPayPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CommonUtil.hideSoftKeyboard(BankCardPayPage.getCurrentDialog(owner));
	}
}
