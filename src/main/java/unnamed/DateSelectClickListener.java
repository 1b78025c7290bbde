/*
 * Shared click handler for the four stepper buttons of the date picker. It matches the clicked
 * view's id against the month and year plus and minus ids, then calls the matching static
 * DateSelectDialog helper with the month or year TextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

public final class DateSelectClickListener implements View.OnClickListener {
	final Context context;
	final TextView monthView;
	final TextView yearView;

	public DateSelectClickListener(final Context context, final TextView monthTextView, final TextView yearTextView) {
		this.context = context;
		monthView = monthTextView;
		yearView = yearTextView;
	}

	@Override
	public void onClick(View view) {
		// A view whose id matches none of the four ids is ignored, so this listener can be
		// attached to other views without effect.
		int id = view.getId();

		if (id == ResourceIds.IdRes.monthPlus) {
			DateSelectDialog.setMonthPlus(context, monthView);
		} else if (id == ResourceIds.IdRes.monthReduce) {
			DateSelectDialog.setMonthReduce(context, monthView);
		} else if (id == ResourceIds.IdRes.yearPlus) {
			DateSelectDialog.setYearPlus(context, yearView);
		} else if (id == ResourceIds.IdRes.yearReduce) {
			DateSelectDialog.setYearReduce(context, yearView);
		}
	}
}
