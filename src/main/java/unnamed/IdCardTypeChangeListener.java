/*
 * Applies a choice from the ID-type dialog: itemValues[0] becomes the page's ID type and
 * itemValues[1] the displayed text.
 */
package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

/**
 * 证件类型改变监听
 *
 */
public class IdCardTypeChangeListener implements IDCardTypeSelectDialog.IDCardTypeSelectListener {

    final BankCardPayPage owner;

    public IdCardTypeChangeListener(BankCardPayPage owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String[] itemValues) {
        // Needs at least two entries; a shorter array throws.
        BankCardPayPage.setIdType(owner, itemValues[0]);
        BankCardPayPage.getInfoText(owner).setText(itemValues[1]);
    }
}
