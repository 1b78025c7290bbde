/*
 * Closes the card dialog and opens BaseActivity in its "ModifyPhoneNum" mode for the currently
 * selected card, expecting a result back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BankCardSelectPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 更换手机的处理
 * 
 */
public class PhoneChangeClickListener implements View.OnClickListener
{
    public PhoneChangeClickListener(BankCardSelectPage owner)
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
        intent.putExtra("intent_extra_bank_card", BankCardSelectPage.getSelectedCard(owner).card);
        // Request code 6 identifies this launch when its result comes back to the page's activity.
        owner.activity.startActivityForResult(intent, 6);
    }
}
