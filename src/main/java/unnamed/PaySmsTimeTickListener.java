/*
 * Drives a PaySmsDialog's send-SMS button from a SendSmsTimeCount. Each tick disables the button
 * and shows the remaining whole seconds, and finishing re-enables it with its fixed label.
 */
package unnamed;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import java.util.Locale;

public class PaySmsTimeTickListener implements SendSmsTimeCount.OnTimeTick {
    final PaySmsDialog dialog;

    public PaySmsTimeTickListener(PaySmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        this.dialog.mSendSms.setEnabled(true);
        this.dialog.mSendSms.setText("\u83b7\u53d6");
    }

    @Override
    public void onTick(long millis) {
        this.dialog.mSendSms.setEnabled(false);
        // Division truncates, so 59999 ms shows as 59 seconds.
        this.dialog.mSendSms.setText(String.format(Locale.getDefault(), ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, new Object[]{Long.valueOf(millis / 1000L)}));
    }
}
