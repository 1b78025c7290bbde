package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class ResendSmsClickListener implements View.OnClickListener {
    final PaySmsDialogPreCard card;

    public ResendSmsClickListener(PaySmsDialogPreCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // Shares card.sendSms with PreCardSendSmsClickListener, and only the button differs.
        card.sendSms();
    }
}
