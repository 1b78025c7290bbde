/*
 * Forwards a click on the send-SMS button to card.sendSms; ResendSmsClickListener does the same
 * for the resend button.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class PreCardSendSmsClickListener implements View.OnClickListener {

   final PaySmsDialogPreCard card;

   public PreCardSendSmsClickListener(PaySmsDialogPreCard card) {
      this.card = card;
   }

   @Override
   public void onClick(View view) {
      card.sendSms();
   }
}
