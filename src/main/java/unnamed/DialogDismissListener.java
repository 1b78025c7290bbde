/*
 * Button handler for the error dialog shown by ModifyPhoneCallback on failure. It reaches the SMS
 * verification page through that callback and its click listener, then dismisses the page's
 * dialog.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.util.CommonUtil;

class DialogDismissListener implements View.OnClickListener
{
    DialogDismissListener(ModifyPhoneCallback owner)
    {
        this.owner = owner;
    }
    
    final ModifyPhoneCallback owner;
    
    @Override
    public void onClick(View v)
    {
        CommonUtil.dismissDialog(SmsVerifyPage.getDialog(owner.owner.owner));
    }
}
