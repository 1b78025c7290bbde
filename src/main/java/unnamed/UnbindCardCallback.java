/*
 * After an unbind request succeeds, removes the unbound card from the card selection page's bound
 * card list and redraws the cards.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.bankcard.BankCardSelectPage;
import com.zenbevio.secure.task.UnbindCardTask;

import java.util.List;

import org.json.JSONObject;

public class UnbindCardCallback extends UnbindCardTask
{

    public UnbindCardCallback(BankCardSelectPage owner, Context context, PayInfo payinfo, String hint, BankCard bankCard)
    {
        super(context, payinfo, hint);
        this.owner = owner;
        card = bankCard;
    }
    
    final BankCardSelectPage owner;
    final BankCard card;

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(JSONObject json)
    {
        // If the basic info or its card list is missing, there is nothing to update.
        if (BankCardSelectPage.getBasicInfo(owner) == null || BankCardSelectPage.getBasicInfo(owner).bindcards == null)
        {
            return;
        }

        List<BankCard> cards = BankCardSelectPage.getBasicInfo(owner).bindcards;
        
        for (int i = 0; i < cards.size(); i++)
        {
            // Cards are matched by agreement number, not by object identity.
            if (cards.get(i).agreementno.equals(card.agreementno))
            {
                BankCardSelectPage.getBasicInfo(owner).bindcards.remove(i);
                BankCardSelectPage.refreshCards(owner);
                // Only the first match is removed. Returning at once also stops the loop from
                // running on over the list it has just shortened.
                return;
            }
        }
    }
}
