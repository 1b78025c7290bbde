/*
 * Watches a field of the bank card payment form and moves the user on once it holds 3 characters.
 * If flag 6 is enabled, it opens the validity date picker; otherwise it focuses the phone field.
 */
package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 输入满3位后跳转到下一个输入项
 * 
 */
public class ExpiryDateWatcher extends SimpleTextWatcher
{
    public ExpiryDateWatcher(BankCardPayFragment owner)
    {
        this.owner = owner;
    }
    
    final BankCardPayFragment owner;

    @Override
    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        if (!CommonUtil.isEmpty(s) && s.length() == 3)
        {
            if (BankCardPayFragment.isFlagEnabled(owner, 6))
            {
                BankCardPayFragment.getValidTimeText(owner).selectDate();
            }
            else
            {
                FocusUtils.requestFocus(BankCardPayFragment.getPhoneEditText(owner));
            }
        }
        
        // Message 1 is posted to the fragment's UI handler after every edit, including incomplete
        // ones.
        BankCardPayFragment.getUiHandler(owner).obtainMessage(1).sendToTarget();
    }
}
