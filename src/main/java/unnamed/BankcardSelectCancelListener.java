/*
 * Click handler that cancels the bank-card picker dialog; cancel, unlike dismiss, also runs any
 * cancel listener registered on it.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.BankcardSelectDialog;

public class BankcardSelectCancelListener implements View.OnClickListener {
  final BankcardSelectDialog dialog;

  public BankcardSelectCancelListener(final BankcardSelectDialog bankcardSelectDialog) {
    dialog = bankcardSelectDialog;
  }

  @Override
  public void onClick(View view) {
    dialog.cancel();
  }
}
