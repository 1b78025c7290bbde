/*
 * Drives the card's SMS button from a SendSmsTimeCount. Each tick disables the button and shows
 * the remaining whole seconds, and finishing re-enables it with the resend label. The button is
 * mResendBtn when codes are fetched automatically and mSendSms otherwise.
 */
package unnamed;

import com.zenbevio.secure.ui.ResourceIds;
import android.widget.Button;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import java.util.Locale;

public class PreCardTimeTickListener implements SendSmsTimeCount.OnTimeTick {
   final PaySmsDialogPreCard card;

   public PreCardTimeTickListener(PaySmsDialogPreCard card) {
      this.card = card;
   }

   @Override
   public void onFinish() {
      Button button = card.mResendBtn;
      if(!card.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
         button = card.mSendSms;
      }

      button.setEnabled(true);
      button.setText(ResourceIds.StringRes.RESEND_SMS);
   }

   @Override
   public void onTick(long millis) {
      // The button is chosen again on every tick, so it follows the auto-fetch setting as it
      // stands at each call.
      Button button = card.mResendBtn;
      if(!card.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
         button = card.mSendSms;
      }

      button.setEnabled(false);
      button.setText(String.format(Locale.getDefault(),ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, new Object[]{Long.valueOf(millis / 1000L)}));
   }
}
