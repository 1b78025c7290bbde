package unnamed;

import com.zenbevio.secure.ui.ResourceIds.StringRes;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

import java.util.Locale;

/**
 * Callback when user completes additional info in the resend flow.
 * <p>
 * On completion, shows the sent-to text and restarts the countdown timer.
 * On cancel, clears the add-info flag and finishes the timer.
 */
class MaskedPhoneCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final SmsResendPayCallback parent;

    MaskedPhoneCompleteListener(SmsResendPayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        parent.dialog.flag_addinfo = "0";
        // Cancelling stops the countdown so sending is available again.
        parent.dialog.mTimeCount.finish();
    }

    @Override
    public void onComplete() {
        // Shows the sent-to text again before the countdown restarts.
        parent.dialog.mSmsSendInfo.setText(String.format(Locale.getDefault(), StringRes.SMS_SENT_TO, parent.maskedPhone));
        parent.dialog.flag_addinfo = "1";
        // Finishing before start resets the timer, so a running countdown starts over from full.
        parent.dialog.mTimeCount.finish();
        parent.dialog.mTimeCount.start();
    }
}
