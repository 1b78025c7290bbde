package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener that focuses the auth code field and sends the SMS code.
 */
public class AuthCodeFocusSendListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public AuthCodeFocusSendListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The field is made focusable first, because requestFocus has no effect on a non-focusable
        // view.
        dialog.mAuthCodeEdit.setFocusable(true);
        dialog.mAuthCodeEdit.requestFocus();
        dialog.sendSms();
    }
}
