package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialog;

/**
 * Click listener for the main "pay" button in the SMS dialog.
 */
public class PaySmsClickListener implements View.OnClickListener {
    final PaySmsDialog dialog;

    public PaySmsClickListener(PaySmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Pays from PaySmsDialog. The select-SMS dialog uses PayClickListener instead.
        dialog.doPay();
    }
}
