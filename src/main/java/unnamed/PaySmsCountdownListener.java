/*
 * Drives the pay button during an SMS countdown. Each tick disables the button and shows the
 * seconds left; on finish the page re-evaluates the button and labels it for resending.
 */
package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

/**
 * 支付短信验证码倒计时监听
 *
 */
public class PaySmsCountdownListener implements SendSmsTimeCount.OnTimeTick {

    final BankCardPayPage owner;

    public PaySmsCountdownListener(BankCardPayPage owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // The tick left the button disabled, so updatePayButton decides whether it is enabled
        // again before the resend label is set.
        BankCardPayPage.updatePayButton(owner);
        BankCardPayPage.getPayButton(owner).setText(ResourceIds.StringRes.RESEND_SMS);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        BankCardPayPage.getPayButton(owner).setEnabled(false);
        // Integer division drops the remainder, so 59900 ms shows as 59.
        BankCardPayPage.getPayButton(owner).setText(String.format(
                Locale.getDefault(), ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000));
    }
}
