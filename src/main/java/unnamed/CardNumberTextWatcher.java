/*
 * Watches the card info page's number field. Below four characters it strips any x or X; at
 * exactly four it turns X into x. The next button is enabled only when the text has exactly four
 * characters once spaces are removed.
 */
package unnamed;

import android.text.Editable;

import com.zenbevio.secure.bankcard.CardInfoPage;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * 卡号输入框内容变化监听
 *
 */
public class CardNumberTextWatcher extends SimpleTextWatcher {

    final CardInfoPage owner;

    public CardNumberTextWatcher(CardInfoPage owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String text = s.toString();

        // 不足4位时去掉 x/X，满4位时把 X 改为小写
        if (!CommonUtil.isEmpty(text) && text.contains("x") && text.length() < 4) {
            // For example, "12x" is reset to "12". Every check in this method reads the original
            // text, so the button step below still sees "12x".
            CardInfoPage.getCardNoEdit(owner).setText(text.replaceAll("x", ""));
        }
        if (!CommonUtil.isEmpty(text) && text.contains("X") && text.length() < 4) {
            CardInfoPage.getCardNoEdit(owner).setText(text.replaceAll("X", ""));
        }
        // "123X" becomes "123x", while a lowercase x at length four stays as it is.
        if (!CommonUtil.isEmpty(text) && text.contains("X") && text.length() == 4) {
            CardInfoPage.getCardNoEdit(owner).setText(text.replace("X", "x"));
        }

        if (!CommonUtil.isEmpty(text) && text.replaceAll(" ", "").length() == 4)
            CardInfoPage.getNextButton(owner).setEnabled(true);
        else
            CardInfoPage.getNextButton(owner).setEnabled(false);
    }
}
