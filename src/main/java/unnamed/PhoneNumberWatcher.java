/*
 * Keeps the SMS verification page's phone field formatted as the user types. It moves focus to the
 * SMS code field once the field is full and posts message 1 to the page's handler.
 */
package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.SmsVerifyPage;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.PayDataUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 手机号文本框监听器
 * 
 */
public class PhoneNumberWatcher extends SimpleTextWatcher
{
    public PhoneNumberWatcher(SmsVerifyPage owner)
    {
        this.owner = owner;
    }
    
    final SmsVerifyPage owner;

    @Override
    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        int rmCount = 0;
        // Text longer than 11 characters is stripped of spaces and dashes. If it still has more
        // than 11 characters, the edit is left as typed and no message is posted.
        if (s.length() > 11)
        {
            int len = s.length();
            s = s.replaceAll(" ", "");
            s = s.replaceAll("-", "");
            // rmCount moves the cursor left by the number of removed separators. For example, "123
            // 4567 8901" with the cursor at 13 yields 11 digits and a cursor of 11.
            rmCount = len - s.length();
            if (s.length() > 11)
            {
                return;
            }
        }
        // The watcher is detached during setText, so its own rewrite does not call it again.
        SmsVerifyPage.getPhoneEdit(owner).removeTextChangedListener(this);
        PayDataUtils.FormattedText formatedText = new PayDataUtils.FormattedText(s, SmsVerifyPage.getPhoneEdit(owner).getSelectionStart() - rmCount);
        PayDataUtils.formatText(formatedText);
        SmsVerifyPage.getPhoneEdit(owner).setText(formatedText.text);
        SmsVerifyPage.getPhoneEdit(owner).setSelection(formatedText.cursor);
        SmsVerifyPage.getPhoneEdit(owner).addTextChangedListener(this);

        // A 13-character field counts as a complete, formatted number.
        if (!CommonUtil.isEmpty(editable.toString()) && editable.length() == 13)
        {
            FocusUtils.requestFocus(SmsVerifyPage.getSmsEdit(owner));
        }
        SmsVerifyPage.getHandler(owner).obtainMessage(1).sendToTarget();
    }
}
