package unnamed;

import android.widget.Button;

import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.ui.ResourceIds.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

import java.util.Locale;

/**
 * Countdown tick listener for SMS resend timer: of the phone-change page, or of the bound-card
 * SMS dialog.
 * <p>
 * Updates the resend/send button text with remaining seconds.
 * When countdown finishes, re-enables the button.
 */
public class CountdownTickListener implements SendSmsTimeCount.OnTimeTick
{
    public CountdownTickListener(SmsVerifyPage owner)
    {
        this.owner = owner;
        this.dialog = null;
    }

    public CountdownTickListener(PaySelectSmsDialog dialog) {
        this.owner = null;
        this.dialog = dialog;
    }
    
    final SmsVerifyPage owner;
    final PaySelectSmsDialog dialog;

    @Override
    public void onFinish()
    {
        if (dialog != null) {
            // Uses the resend button when codes are fetched automatically, and the send button
            // otherwise.
            Button button = dialog.mResendBtn;
            if (!dialog.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
                button = dialog.mSendSms;
            }
            // The button stays disabled for the whole countdown and is enabled only here.
            button.setEnabled(true);
            button.setText(StringRes.RESEND_SMS);
            return;
        }
        // Re-enabling is left to updateSmsButton; only the label is changed here.
        SmsVerifyPage.updateSmsButton(owner);
        SmsVerifyPage.getSmsButton(owner).setText(ResourceIds.StringRes.RESEND_SMS);
    }
    
    @Override
    public void onTick(long millisUntilFinished)
    {
        if (dialog != null) {
            Button button = dialog.mResendBtn;
            if (!dialog.mPayInfo.getPayEnvParam().isAutoGetAuthCode()) {
                button = dialog.mSendSms;
            }
            button.setEnabled(false);
            // Shows whole seconds left, rounded down: 4999 ms reads as 4.
            button.setText(String.format(Locale.getDefault(), StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000L));
            return;
        }
        // Disabled on every tick; seconds are truncated, so 59500 ms shows 59.
        SmsVerifyPage.getSmsButton(owner).setEnabled(false);
        SmsVerifyPage.getSmsButton(owner)
                   .setText(String.format(Locale.getDefault(), ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000));
    }
}
