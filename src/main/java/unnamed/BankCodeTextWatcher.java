/*
 * Enables the SMS page's submit button only while the code field holds exactly six characters once
 * spaces are removed: "123 456" enables it, and "12345" or an empty field disables it.
 */
package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.SmsVerifyFragment;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 验证码输入框对应的 TextWatcher
 *
 */
public class BankCodeTextWatcher extends SimpleTextWatcher {

    final SmsVerifyFragment owner;

    public BankCodeTextWatcher(SmsVerifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String text = s.toString();
        if (!CommonUtil.isEmpty(text) && text.replaceAll(" ", "").length() == 6)
            SmsVerifyFragment.getSubmitButton(owner).setEnabled(true);
        else
            SmsVerifyFragment.getSubmitButton(owner).setEnabled(false);
    }

}
