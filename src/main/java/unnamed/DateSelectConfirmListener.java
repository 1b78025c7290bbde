/*
 * Confirm handler for the date picker. It reads the chosen year and month back from the tags on
 * the year and month TextViews, passes them to the select listener, then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

 public final class DateSelectConfirmListener implements View.OnClickListener {
	final DateSelectDialog.SelectListener listener;
	final TextView monthView;
	final TextView yearView;
	final BaseDialog dialog;

	 public DateSelectConfirmListener(final DateSelectDialog.SelectListener selectListener, final TextView monthTextView, final TextView yearTextView, final BaseDialog baseDialog) {
		listener = selectListener;
		monthView = monthTextView;
		yearView = yearTextView;
		dialog = baseDialog;
	}

	@Override
	public void onClick(View view) {
		// With no listener, the click does nothing and the dialog stays open. Both tags must hold
		// Integers, because a null tag fails when it is unboxed into onSelect's int parameters.
		if (listener != null) {
			listener.onSelect((Integer) yearView.getTag(),
					(Integer) monthView.getTag());
			dialog.dismiss();
		}
	}
}
