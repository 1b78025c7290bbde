package unnamed;

import com.zenbevio.secure.widget.AuthCodeEditView;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Auto-complete listener for authorization code input.
 * <p>
 * When the auth code input is complete, pays directly unless auth codes
 * are fetched automatically, in which case it only enables the confirm button.
 */
public class AuthCodeCompleteHandler implements AuthCodeEditView.AuthCodeCompleteListener {
    final PaySelectSmsDialog dialog;

    public AuthCodeCompleteHandler(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void OnAction() {
        // When codes are fetched automatically, completion only enables confirm and the user still
        // has to press it. Otherwise a completed code pays at once.
        if (!dialog.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
            dialog.doPay();
        } else {
            dialog.mConfirmBtn.setEnabled(true);
        }
    }

}
