/*
 * Click handler that closes the BaseDialog given at construction by calling its dismiss; one
 * instance serves exactly one dialog.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.BaseDialog;

 public final class BaseDialogDismissListener implements View.OnClickListener {
	final BaseDialog dialog;

	 public BaseDialogDismissListener(final BaseDialog baseDialog) {
		dialog = baseDialog;
	}

	 @Override
	 public void onClick(View view) {
		dialog.dismiss();
	}
}
