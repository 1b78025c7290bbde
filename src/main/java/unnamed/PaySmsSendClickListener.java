package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialog;

/**
 * Click listener for the "send SMS" button in the SMS dialog.
 */
public class PaySmsSendClickListener implements View.OnClickListener {
    final PaySmsDialog dialog;

    public PaySmsSendClickListener(PaySmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the select-SMS listeners, this sends without moving focus to the code field.
        dialog.sendSms();
    }
}
