/*
 * Pays at once via card.doPay when the auth-code field reports completion, if the pay environment
 * does not fetch codes automatically; otherwise it only enables the confirm button.
 */
package unnamed;

import com.zenbevio.secure.widget.AuthCodeEditView;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class AuthCodeInputListener implements AuthCodeEditView.AuthCodeCompleteListener {
    final PaySmsDialogPreCard card;

    public AuthCodeInputListener(PaySmsDialogPreCard card) {
        this.card = card;
    }

    @Override
    public void OnAction() {
        if(!card.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
            card.doPay();
        } else {
            card.mConfirmBtn.setEnabled(true);
        }
    }
}
