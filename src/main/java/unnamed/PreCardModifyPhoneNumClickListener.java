/*
 * On click, closes the card's message dialog and opens the phone-number change screen. It goes
 * through BaseActivity under the ModifyPhoneNum proxy name, passes the bank card as an extra and
 * uses request code 6.
 */
package unnamed;

import com.zenbevio.secure.util.CommonUtil;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class PreCardModifyPhoneNumClickListener implements View.OnClickListener {
    final PaySmsDialogPreCard card;

    public PreCardModifyPhoneNumClickListener(PaySmsDialogPreCard card) {
       this.card = card;
    }

    @Override
    public void onClick(View view) {
      // Without a bank card the click does nothing, and the message dialog stays open.
      if(card.mBankCard != null) {
          CommonUtil.dismissDialog(card.mMessage);
          Intent intent = new Intent(card.mContext, BaseActivity.class);
          intent.putExtra("activity_proxy", "ModifyPhoneNum");
          intent.putExtra("intent_extra_bank_card", card.mBankCard);
          ((BaseActivity)card.mContext).startActivityForResult(intent, 6);
      } 
   }
}
