package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class SendSmsClickListener3 implements View.OnClickListener {

   final PaySmsDialogPreCard card;

   public SendSmsClickListener3(PaySmsDialogPreCard card) {
      this.card = card;
   }

   @Override
   public void onClick(View view) {
      // Same action as ResendSmsClickListener; the auto-fetch mode decides which button is live.
      card.sendSms();
   }
}
