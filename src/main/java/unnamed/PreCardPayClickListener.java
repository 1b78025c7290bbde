/*
 * Forwards a click on the pay button to card.doPay, the same call AuthCodeInputListener makes when
 * codes are not fetched automatically.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class PreCardPayClickListener implements View.OnClickListener {
   final PaySmsDialogPreCard card;

   public PreCardPayClickListener(PaySmsDialogPreCard card) {
      this.card = card;
   }

   @Override
   public void onClick(View view) {
      card.doPay();
   }
}
