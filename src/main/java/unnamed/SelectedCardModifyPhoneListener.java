/*
 * Closes the card dialog and opens BaseActivity in its "ModifyPhoneNum" mode for the selected
 * card, waiting for a result under request code 6.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BankCardSelectPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 针对被修改卡的绑定动作
 * 
 */
public class SelectedCardModifyPhoneListener implements View.OnClickListener
{
    public SelectedCardModifyPhoneListener(BankCardSelectPage owner)
    {
        this.owner = owner;
    }
    
    final BankCardSelectPage owner;

    @Override
    public void onClick(View view)
    {
        CommonUtil.dismissDialog(BankCardSelectPage.getCardDialog(owner));
        
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "ModifyPhoneNum");
        // The selected card is read at click time, so the intent carries whichever card is
        // selected at that moment.
        intent.putExtra("intent_extra_bank_card", BankCardSelectPage.getSelectedCard(owner).card);
        owner.activity.startActivityForResult(intent, 6);
    }
}
