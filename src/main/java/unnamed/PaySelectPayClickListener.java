/*
 * Pay button handler that hands every click straight to the pay-select dialog's doPay, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySelectDialog;

public class PaySelectPayClickListener implements View.OnClickListener {
	final PaySelectDialog dialog;

	 public PaySelectPayClickListener(final PaySelectDialog paySelectDialog) {
		 dialog = paySelectDialog;
	}

	 @Override
	 public void onClick(View view) {
		 dialog.doPay();
	}
}
