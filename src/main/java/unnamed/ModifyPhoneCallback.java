/*
 * Handles the result of changing a bound card's phone number from the SMS verification page, which
 * it reaches through the SendSmsClickListener that started it. On success it stores the new number
 * on the page's card, updates that card in the bound card list, returns the number as an activity
 * result and closes the page. On failure it stops the countdown and shows an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.task.ModifyPhoneTask;
import com.zenbevio.secure.util.BankCardUtil;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import org.json.JSONObject;

class ModifyPhoneCallback extends ModifyPhoneTask
{
    ModifyPhoneCallback(SendSmsClickListener owner, Context context, PayInfo payInfo)
    {
        super(context, payInfo);
        this.owner = owner;
    }
    
    final SendSmsClickListener owner;

    @Override
    public void onSuccess(JSONObject json)
    {
        // The number is read back from the phone field with its spaces removed, so "123 4567 8901"
        // becomes "12345678901".
        String phoneNo = SmsVerifyPage.getPhoneEdit(owner.owner).getText().toString().replace(" ", "");
        CommonUtil.showToast((Context) owner.owner.activity, (CharSequence) ResourceIds.StringRes.MODIFY_PHONE_SUCCESS, Toast.LENGTH_LONG);
        SmsVerifyPage.getBankCard(owner.owner).bind_mob = phoneNo;
        // The list entry for this card is updated so that the bound card list matches the edited
        // card.
        BankCardUtil.updateCard(payInfo.getBasicInfo().bindcards, SmsVerifyPage.getBankCard(owner.owner));
        Intent intent = new Intent();
        intent.putExtra("intent_extra_phone_num", phoneNo);
        // The result is set before finish, so the calling activity receives the new number under
        // "intent_extra_phone_num".
        owner.owner.activity.setResult(Activity.RESULT_OK, intent);
        
        owner.owner.finish();
    }
    
    @Override
    public void onFailure(JSONObject json, String error, String jsonError)
    {
        if (!SmsVerifyPage.getTimeCount(owner.owner).isFinish())
        {
            SmsVerifyPage.getTimeCount(owner.owner).finish();
        }
        // Any existing page dialog is dismissed before the error dialog takes its place in the
        // page's dialog slot.
        CommonUtil.dismissDialog(SmsVerifyPage.getDialog(owner.owner));
        SmsVerifyPage.setDialog(owner.owner, MessageDialog.show(owner.owner.activity, jsonError, null, new DialogDismissListener(this)));
        SmsVerifyPage.getDialog(owner.owner).title(ResourceIds.StringRes.ERROR_DIALOG_TITLE);
    }
}
