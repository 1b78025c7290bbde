/*
 * Drives the SMS page's resend button during a countdown. Each tick disables it and shows the
 * seconds left; on finish it is enabled again with the label "获取".
 */
package unnamed;

import com.zenbevio.secure.bankcard.SmsVerifyFragment;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

/**
 * 验证码倒计时监听
 *
 */
public class SmsCountdownListener implements SendSmsTimeCount.OnTimeTick {

    final SmsVerifyFragment owner;

    public SmsCountdownListener(SmsVerifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        SmsVerifyFragment.getResendButton(owner).setEnabled(true);
        SmsVerifyFragment.getResendButton(owner).setText("获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SmsVerifyFragment.getResendButton(owner).setEnabled(false);
        // Integer division truncates, so 4500 ms shows as 4; the format matches the pay-button
        // countdown.
        SmsVerifyFragment.getResendButton(owner).setText(String.format(
                Locale.getDefault(), ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000));
    }
}
