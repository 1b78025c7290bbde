/*
 * ID-card check task for the card info page. On success it writes the checked ID number onto the
 * first bound card of the page's pay info, but only when the pay info, its basic info and that
 * card all exist. It then returns RESULT_OK to the calling activity, adding the number as
 * intent_id_no only for auth-pay-type payments, and finishes the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.bankcard.CardInfoPage;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.IdCardCheckTask;

import org.json.JSONObject;

/**
 * 身份证异步认证任务
 *
 */
public class IdCardAuthTask extends IdCardCheckTask {

    final CardInfoPage owner;
    /**
     * The ID number itself is kept here; the check task is built with only payInfo and checkType.
     */
    final String idNo;

    public IdCardAuthTask(CardInfoPage owner, Context context, PayInfo payInfo, String checkType, String idNo) {
        super(context, payInfo, checkType);
        this.owner = owner;
        this.idNo = idNo;
    }

    @Override
    public void onSuccess(JSONObject jsonData) {
        // The base success handling runs first, before the card is updated and the page is closed.
        super.onSuccess(jsonData);

        if (CardInfoPage.getPayInfo(owner) != null) {
            BasicInfo basicInfo = CardInfoPage.getPayInfo(owner).getBasicInfo();
            if (basicInfo != null) {
                BankCard bankCard = basicInfo.firstcard_bind;
                if (bankCard != null) {
                    bankCard.idCard = idNo;
                }
            }
        }

        if (payInfo.isAuthPayType()) {
            Intent intent = new Intent();
            intent.putExtra("intent_id_no", idNo);
            owner.activity.setResult(Activity.RESULT_OK, intent);
        } else {
            owner.activity.setResult(Activity.RESULT_OK);
        }

        // setResult is called before finish so that the result is already set when the page
        // closes.
        owner.finish();
    }
}
