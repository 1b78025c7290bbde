package unnamed;

import android.widget.Button;

import com.zenbevio.secure.ui.ResourceIds.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

import java.util.Locale;

/**
 * Countdown tick listener for SMS resend timer.
 * <p>
 * Updates the resend/send button text with remaining seconds.
 * When countdown finishes, re-enables the button.
 */
public class CountdownTickListener implements SendSmsTimeCount.OnTimeTick {
    final PaySelectSmsDialog dialog;

    public CountdownTickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // Uses the resend button when codes are fetched automatically, and the send button
        // otherwise.
        Button button = dialog.mResendBtn;
        if (!dialog.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
            button = dialog.mSendSms;
        }
        // The button stays disabled for the whole countdown and is enabled only here.
        button.setEnabled(true);
        button.setText(StringRes.RESEND_SMS);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button button = dialog.mResendBtn;
        if (!dialog.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
            button = dialog.mSendSms;
        }
        button.setEnabled(false);
        // Shows whole seconds left, rounded down: 4999 ms reads as 4.
        button.setText(String.format(Locale.getDefault(), StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000L));
    }
}
