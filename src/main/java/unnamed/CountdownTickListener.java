package unnamed;

import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

public class CountdownTickListener implements SendSmsTimeCount.OnTimeTick
{
    public CountdownTickListener(SmsVerifyPage owner)
    {
        this.owner = owner;
    }
    
    final SmsVerifyPage owner;

    @Override
    public void onFinish()
    {
        // Re-enabling is left to updateNextButton; only the label is changed here.
        SmsVerifyPage.updateNextButton(owner);
        SmsVerifyPage.getConfirmButton(owner).setText(ResourceIds.StringRes.RESEND_SMS);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Disabled on every tick; seconds are truncated, so 59500 ms shows 59.
        SmsVerifyPage.getConfirmButton(owner).setEnabled(false);
        SmsVerifyPage.getConfirmButton(owner)
                   .setText(String.format(Locale.getDefault(), ResourceIds.StringRes.SMS_COUNTDOWN_FORMAT, millisUntilFinished / 1000));
        
    }
}
