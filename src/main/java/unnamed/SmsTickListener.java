package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

/** The sign-new-card page's SMS countdown on its submit button. */
public class SmsTickListener implements SendSmsTimeCount.OnTimeTick {
    final BankCardPayFragment owner;

    public SmsTickListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        BankCardPayFragment.updateSubmitButton(owner);
        BankCardPayFragment.getSubmitButton(owner).setText(ResourceIds.StringRes.RESEND_SMS);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        BankCardPayFragment.getSubmitButton(owner).setEnabled(false);
        BankCardPayFragment.getSubmitButton(owner).setText(String.format(Locale.getDefault(),
                ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000));
    }
}
