/*
 * After each edit, posts message 2 to the payment form's UI handler whenever the SMS code field is
 * non-empty.
 */
package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 验证码是否输入的监听器
 * 
 */
public class InputPresenceWatcher extends SimpleTextWatcher
{
    public InputPresenceWatcher(BankCardPayFragment owner)
    {
        this.owner = owner;
    }
    
    final BankCardPayFragment owner;

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The length is read from the SMS field itself, so an empty field posts nothing.
        if (BankCardPayFragment.getSmsEditText(owner).length() > 0)
        {
            BankCardPayFragment.getUiHandler(owner).obtainMessage(2).sendToTarget();
        }
    }
}
