/*
 * Closes the card dialog of the card selection page. When the selected entry holds a card, it then
 * asks the page to confirm removing that card.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardSelectPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 选择卡
 * 
 */
public class CardSelectClickListener implements View.OnClickListener
{
    public CardSelectClickListener(BankCardSelectPage owner)
    {
        this.owner = owner;
    }
    
    final BankCardSelectPage owner;

    @Override
    public void onClick(View v)
    {
        CommonUtil.dismissDialog(BankCardSelectPage.getCardDialog(owner));
        // An entry with a null card only closes the dialog.
        if (null != BankCardSelectPage.getSelectedCard(owner).card)
        BankCardSelectPage.confirmRemove(owner, BankCardSelectPage.getSelectedCard(owner).card);
    }
}
