/*
 * Receives the result of an agreement query for a bank card on an SMS verification page. On
 * success it stores the returned "no_agree" value on the page. On failure it stops the page's
 * countdown and replaces the page's dialog with an error message dialog; that dialog's button
 * closes it again through AgreementDialogListener.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.task.AgreementQueryTask;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import org.json.JSONObject;

public class AgreementQueryCallback extends AgreementQueryTask
{
    public AgreementQueryCallback(SmsVerifyPage owner, Context context, PayInfo payInfo, BankCard bankCard)
    {
        super(context, payInfo, bankCard);
        this.owner = owner;
    }
    
    final SmsVerifyPage owner;

    @Override
    public void onFailure(String error, String jsonError)
    {
        // Finish is called only while the countdown is still running.
        if (!SmsVerifyPage.getTimeCount(owner).isFinish())
        {
            SmsVerifyPage.getTimeCount(owner).finish();
        }
        CommonUtil.dismissDialog(SmsVerifyPage.getDialog(owner));
        SmsVerifyPage.setDialog(owner, MessageDialog.show(owner.activity, jsonError, null, new AgreementDialogListener(this)));
        SmsVerifyPage.getDialog(owner).title(ResourceIds.StringRes.ERROR_DIALOG_TITLE);
    }
    
    @Override
    public void onSuccess(JSONObject json)
    {
        // If the response has no no_agree key, an empty string is stored rather than null.
        String no_agree = json.optString("no_agree", "");
        SmsVerifyPage.setAgreementNo(owner, no_agree);
    }
}
