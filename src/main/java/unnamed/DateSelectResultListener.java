/*
 * Writes a chosen month and year into the complete-pay-info dialog's mValidTime using
 * VALID_TIME_FORMAT. Any choice earlier than the month held in the dialog's cal is replaced by
 * that month.
 */
package unnamed;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

import java.util.Calendar;
import java.util.Locale;

public class DateSelectResultListener implements DateSelectDialog.SelectListener {
  final CompletePayInfoDialog dialog;

  public DateSelectResultListener(final CompletePayInfoDialog completePayInfoDialog) {
    dialog = completePayInfoDialog;
  }

  @Override
  public void onSelect(int year, int month) {
    String currentMonthText;
    // Months below 10 get a leading zero, so 3 becomes "03" while 11 stays "11".
    String monthText = (month < 10 ? "0" : "") + month;
    String yearText = year + "";

    // Calendar.MONTH counts from zero, hence the +1 before the current month is padded the same
    // way.
    if (dialog.cal.get(Calendar.MONTH) + 1 < 10) {
      currentMonthText = "0";
    } else {
      currentMonthText = "";
    }
    currentMonthText = currentMonthText + (dialog.cal.get(Calendar.MONTH) + 1);

    // a date before the current month falls back to the current month
    if (Integer.parseInt(yearText + monthText) < Integer.parseInt(dialog.cal.get(Calendar.YEAR) + currentMonthText)) {
      // Year and two-digit month are joined into one number, so the comparison follows calendar
      // order. Month 03 of a year gives a smaller number than month 11 of that year, and any month
      // of an earlier year is smaller still. Both branches pass the month before the year to the
      // format.
      dialog.mValidTime.setText(String.format(Locale.getDefault(), ResourceIds.StringRes.VALID_TIME_FORMAT, currentMonthText, dialog.cal.get(Calendar.YEAR)));
    } else {
      dialog.mValidTime.setText(String.format(Locale.getDefault(), ResourceIds.StringRes.VALID_TIME_FORMAT, monthText, yearText));
    }
  }
}
