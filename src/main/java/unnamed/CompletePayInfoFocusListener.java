/*
 * Calls the dialog's selectDate on every focus change of the view it is attached to, both when
 * focus is gained and when it is lost.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

public class CompletePayInfoFocusListener implements View.OnFocusChangeListener {
  final CompletePayInfoDialog dialog;

  public CompletePayInfoFocusListener(final CompletePayInfoDialog completePayInfoDialog) {
    dialog = completePayInfoDialog;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    this.dialog.selectDate();
  }
}
