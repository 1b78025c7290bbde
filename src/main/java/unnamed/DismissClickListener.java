/*
 * Cancel button handler that only dismisses the card dialog of the card selection page. The
 * selected card is left untouched.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardSelectPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 取消按钮，关闭对话框
 * 
 */
public class DismissClickListener implements View.OnClickListener
{
    public DismissClickListener(BankCardSelectPage owner)
    {
        this.owner = owner;
    }
    
    final BankCardSelectPage owner;

    @Override
    public void onClick(View v)
    {
        CommonUtil.dismissDialog(BankCardSelectPage.getCardDialog(owner));
    }
}
