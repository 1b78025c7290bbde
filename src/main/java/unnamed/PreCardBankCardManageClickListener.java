/*
 * Opens the bank-card management screen from a PaySmsDialogPreCard, through BaseActivity under the
 * BankCardManage proxy name, started for a result with request code 7.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class PreCardBankCardManageClickListener implements View.OnClickListener {
    final PaySmsDialogPreCard card;

    public PreCardBankCardManageClickListener(PaySmsDialogPreCard card) {
       this.card = card;
    }

    @Override
    public void onClick(View view) {
       Intent intent = new Intent(card.mContext, BaseActivity.class);
       // The launch below casts card.mContext to BaseActivity, so the card's context must be that
       // activity.
       intent.putExtra("activity_proxy", "BankCardManage");
       ((BaseActivity)card.mContext).startActivityForResult(intent, 7);
    }
}
