package unnamed;

import com.zenbevio.secure.bankcard.CardSignPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

/** The sign page's SMS countdown on its submit button. */
public class TimeTickCallback implements SendSmsTimeCount.OnTimeTick {
    final CardSignPage owner;

    public TimeTickCallback(CardSignPage owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        CardSignPage.updateSubmitButton(owner);
        CardSignPage.getSubmitButton(owner).setText(ResourceIds.StringRes.RESEND_SMS);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CardSignPage.getSubmitButton(owner).setEnabled(false);
        CardSignPage.getSubmitButton(owner).setText(String.format(Locale.getDefault(),
                ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000));
    }
}
