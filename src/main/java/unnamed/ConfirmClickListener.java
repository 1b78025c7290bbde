/*
 * Click handler that asks its SMS verification page to request an SMS code. It holds no state
 * other than that page.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.SmsVerifyPage;

public class ConfirmClickListener implements View.OnClickListener
{
    public ConfirmClickListener(SmsVerifyPage owner)
    {
        this.owner = owner;
    }
    
    final SmsVerifyPage owner;

    @Override
    public void onClick(View view)
    {
        SmsVerifyPage.requestSmsCode(owner);
    }
}
