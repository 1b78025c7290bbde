package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 输入变化时通知刷新按钮状态
 * 
 */
public class PhoneCountdownWatcher extends SimpleTextWatcher
{
    public PhoneCountdownWatcher(SmsVerifyPage owner)
    {
        this.owner = owner;
    }
    
    final SmsVerifyPage owner;

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Every change, including clearing the field, asks the handler to recheck the next
        // button.
        SmsVerifyPage.getHandler(owner).obtainMessage(2).sendToTarget();
    }
}
