/*
 * Opens a fresh bank-card picker from the pay-select dialog, first closing any earlier one, so
 * mBankcardSelectDialog always refers to the newest picker.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.BankcardSelectDialog;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;

public class PaySelectBankcardClickListener implements View.OnClickListener {
  final PaySelectDialog dialog;

  public PaySelectBankcardClickListener(final PaySelectDialog paySelectDialog) {
    this.dialog = paySelectDialog;
  }

  @Override
  public void onClick(View view) {
    if (dialog.mBankcardSelectDialog != null) {
      // Errors from dismissing the old picker are ignored, so the new picker still opens.
      try {
    	 dialog.mBankcardSelectDialog.dismiss();
      } catch (Exception ignored) {
      }
    }
    // The new picker shares the pay-select dialog's context, pay info and select listener.
    dialog.mBankcardSelectDialog = new BankcardSelectDialog(dialog.mContext, dialog.mPayInfo,dialog.mSelectListener);
    dialog.mBankcardSelectDialog.show();
  }
}
