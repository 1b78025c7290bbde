package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.BankcardSelectDialog;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener for the bankcard selection area in the SMS dialog.
 */
public class BankcardSelectClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public BankcardSelectClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any earlier selector is dismissed first so clicks never stack dialogs. Dismiss errors
        // are ignored so a new one still opens.
        if (dialog.mBankcardSelectDialog != null) {
            try {
                dialog.mBankcardSelectDialog.dismiss();
            } catch (Exception e) {
                // failures while dismissing the old dialog are ignored
            }
        }
        dialog.mBankcardSelectDialog = new BankcardSelectDialog(
                dialog.mContext, dialog.mPayInfo, dialog.mSelectListener);
        dialog.mBankcardSelectDialog.show();
    }
}
