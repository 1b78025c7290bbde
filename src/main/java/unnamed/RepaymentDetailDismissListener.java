/*
 * Click handler that closes the repayment detail dialog by calling its dismiss; the dialog is
 * fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

public class RepaymentDetailDismissListener implements View.OnClickListener {
	final RepaymentDetailDialog dialog;

	public RepaymentDetailDismissListener(final RepaymentDetailDialog repaymentDetailDialog) {
		dialog = repaymentDetailDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
