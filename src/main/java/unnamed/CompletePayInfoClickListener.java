/*
 * Submit handler for the complete-pay-info dialog. It calls completeRequest only when
 * fillCompleteKey returns true, so a false result stops the request from being sent.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

public class CompletePayInfoClickListener implements View.OnClickListener {
	final CompletePayInfoDialog dialog;

	 public CompletePayInfoClickListener(final CompletePayInfoDialog completePayInfoDialog) {
		dialog = completePayInfoDialog;
	}

	 @Override
	 public void onClick(View view) {
		if (dialog.fillCompleteKey()) {
			dialog.completeRequest();
		}
	}
}
