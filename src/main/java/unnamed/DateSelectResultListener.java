package unnamed;

import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Writes the chosen expiry into mValidTime, never earlier than the current month.
 */
public class DateSelectResultListener implements DateSelectDialog.SelectListener {
  final CompletePayInfoDialog dialog;

  public DateSelectResultListener(final CompletePayInfoDialog completePayInfoDialog) {
    dialog = completePayInfoDialog;
  }

  @Override
  public void onSelect(int year, int month) {
    String str3;
    // Zero-padding makes year and month concatenate into six-digit YYYYMM numbers that compare in
    // calendar order, e.g. month 5 becomes "05".
    String str2 = (month < 10 ? "0" : "") + month;
    String str1 = year + "";

    // Calendar.MONTH is zero-based, hence the +1.
    if (dialog.cal.get(Calendar.MONTH) + 1 < 10) {
      str3 = "0";
    } else {
      str3 = "";
    }
    str3 = str3 + (dialog.cal.get(Calendar.MONTH) + 1);

    // a date before the current month falls back to the current month
    if (Integer.parseInt(str1 + str2) < Integer.parseInt(dialog.cal.get(Calendar.YEAR) + str3)) {
      dialog.mValidTime.setText(String.format(Locale.getDefault(), ResourceIds.StringRes.VALID_TIME_FORMAT, str3, dialog.cal.get(Calendar.YEAR)));
    } else {
      dialog.mValidTime.setText(String.format(Locale.getDefault(), ResourceIds.StringRes.VALID_TIME_FORMAT, str2, str1));
    }
  }
}
