package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener for the "pay" / "confirm" button in the SMS dialog.
 */
public class PayClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public PayClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Pays with the entered code whatever the automatic-fetch setting, unlike
        // AuthCodeCompleteHandler.
        dialog.doPay();
    }
}
