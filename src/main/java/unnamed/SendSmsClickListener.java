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
        // The value from getAgreementNo takes precedence; if it is empty, the card's agreementno is
        // used.
        String noAgree = TextUtils.isEmpty(SmsVerifyPage.getAgreementNo(owner)) ? agreementno : SmsVerifyPage.getAgreementNo(owner);
        String smsCode = SmsVerifyPage.getSmsEdit(owner).getText().toString().replace(" ", "");
        // Arguments are the agreement number first, then the SMS code with spaces removed.
        new ModifyPhoneCallback(this, owner.activity, SmsVerifyPage.getPayInfo(owner)).execute(
                                                                                             new String[] { noAgree, smsCode });
    }
}
