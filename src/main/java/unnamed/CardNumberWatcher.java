/*
 * Formats the payment form's phone field as the user types, moves focus on once the field is full,
 * and reports every edit to the fragment's UI handler.
 */
package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.PayDataUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 手机号码
 * 
 */
public class CardNumberWatcher extends SimpleTextWatcher
{
    public CardNumberWatcher(BankCardPayFragment owner)
    {
        this.owner = owner;
    }
    
    final BankCardPayFragment owner;

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The watcher is detached while the text is rewritten. Otherwise setText would call
        // afterTextChanged again and recurse.
        BankCardPayFragment.getPhoneEditText(owner).removeTextChangedListener(this);
        PayDataUtils.FormattedText formatedText = new PayDataUtils.FormattedText(editable.toString(), BankCardPayFragment.getPhoneEditText(owner).getSelectionStart());
        PayDataUtils.formatText(formatedText);
        BankCardPayFragment.getPhoneEditText(owner).setText(formatedText.text);
        BankCardPayFragment.getPhoneEditText(owner).setSelection(formatedText.cursor);
        BankCardPayFragment.getPhoneEditText(owner).addTextChangedListener(this);
        
        String s = editable.toString();
        // A length of 13 characters counts as a complete entry. Focus then goes to the CVV2 field
        // when flag 5 is on, otherwise to the name field when flag 1 is on, otherwise to the SMS
        // code field.
        if (!CommonUtil.isEmpty(s) && s.length() == 13)
        {
            FocusUtils
                    .requestFocus(BankCardPayFragment.isFlagEnabled(owner, 5) ? BankCardPayFragment.getCvv2EditText(owner)
                                  : BankCardPayFragment
                          .isFlagEnabled(owner, 1) ? BankCardPayFragment
                          .getNameEditText(owner) : BankCardPayFragment.getSmsEditText(owner));
        }
        // Message 1 is posted after every edit, whether or not the field is full.
        BankCardPayFragment.getUiHandler(owner).obtainMessage(1).sendToTarget();
    }
}
