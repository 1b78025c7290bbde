/*
 * Click handler for the error dialog that AgreementQueryCallback shows on failure. It reaches the
 * SMS verification page through that callback and dismisses the page's current dialog.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.util.CommonUtil;

class AgreementDialogListener implements View.OnClickListener
{
    AgreementDialogListener(AgreementQueryCallback owner)
    {
        this.owner = owner;
    }
    
    final AgreementQueryCallback owner;
    
    @Override
    public void onClick(View v)
    {
        CommonUtil.dismissDialog(SmsVerifyPage.getDialog(owner.owner));
    }
}
