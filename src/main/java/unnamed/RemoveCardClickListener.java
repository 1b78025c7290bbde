/*
 * Button handler that asks the card selection page to unbind the card given at construction, then
 * closes the page's card dialog.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.bankcard.BankCardSelectPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 删除银行卡按钮
 * 
 */
public class RemoveCardClickListener implements View.OnClickListener
{

    public RemoveCardClickListener(BankCardSelectPage owner, BankCard bankCard)
    {
        super();
        this.owner = owner;
        card = bankCard;
    }
    
    final BankCardSelectPage owner;
    final BankCard card;

    @Override
    public void onClick(View v)
    {
        // The card is fixed when the listener is built, not read from the page's current
        // selection.
        BankCardSelectPage.unbindCard(owner, card);
        CommonUtil.dismissDialog(BankCardSelectPage.getCardDialog(owner));
    }
}
