package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener that focuses the auth code field and sends the SMS code again.
 */
public class AuthCodeFocusResendListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public AuthCodeFocusResendListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Same as AuthCodeFocusSendListener: focus moves to the code field before the SMS is sent
        // again.
        dialog.mAuthCodeEdit.setFocusable(true);
        dialog.mAuthCodeEdit.requestFocus();
        dialog.sendSms();
    }
}
