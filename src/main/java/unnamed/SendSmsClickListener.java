package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenbevio.secure.bankcard.SmsVerifyPage;

/**
 * 提交修改后的手机号
 * 
 */
public class SendSmsClickListener implements View.OnClickListener
{
    public SendSmsClickListener(SmsVerifyPage owner)
    {
        this.owner = owner;
        
    }
    
    final SmsVerifyPage owner;

    @Override
    public void onClick(View view)
    {
        // Nothing is submitted without a bank card.
        if (SmsVerifyPage.getBankCard(owner) == null)
        {
            return;
        }
        
        String agreementno = SmsVerifyPage.getBankCard(owner).agreementno;
        // The value from getSmsCode takes precedence; if it is empty, the card's agreementno is
        // used.
        String noAgree = TextUtils.isEmpty(SmsVerifyPage.getSmsCode(owner)) ? agreementno : SmsVerifyPage.getSmsCode(owner);
        String phoneNo = SmsVerifyPage.getSmsEdit(owner).getText().toString().replace(" ", "");
        // Arguments are the agreement number first, then the phone number with spaces removed.
        new ModifyPhoneCallback(this, owner.activity, SmsVerifyPage.getPayInfo(owner)).execute(
                                                                                             new String[] { noAgree, phoneNo });
    }
}
