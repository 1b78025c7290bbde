/*
 * Text watcher that opens the dialog's date selection once the watched field holds exactly three
 * characters, but only while the mValidTime view is visible.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.SimpleTextWatcher;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

public class CompletePayInfoValidTimeWatcher extends SimpleTextWatcher {
  final CompletePayInfoDialog dialog;

  public CompletePayInfoValidTimeWatcher(final CompletePayInfoDialog completePayInfoDialog) {
    dialog = completePayInfoDialog;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    String str = editable.toString();
    // Only a length of exactly 3 triggers. Typing a fourth character does nothing, but deleting
    // back down to three fires the check again.
    if ((!CommonUtil.isEmpty(str)) && (str.length() == 3)) {
      if (dialog.mValidTime.getVisibility() == View.VISIBLE) {
        dialog.selectDate();
      }
    }
  }
}
