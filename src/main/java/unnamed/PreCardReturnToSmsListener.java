/*
 * Returns from the card's message dialog to its base dialog, showing mBaseDialog before dismissing
 * mMessage.
 */
package unnamed;

import com.zenbevio.secure.util.CommonUtil;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class PreCardReturnToSmsListener implements View.OnClickListener {
    final PaySmsDialogPreCard card;

    public PreCardReturnToSmsListener(PaySmsDialogPreCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.showDialog(card.mBaseDialog);
        CommonUtil.dismissDialog(card.mMessage);
    }
}
