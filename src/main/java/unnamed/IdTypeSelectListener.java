package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

/** The ID type chosen on the sign-new-card page: its code is kept, its name shown. */
public class IdTypeSelectListener implements IDCardTypeSelectDialog.IDCardTypeSelectListener {
    final BankCardPayFragment owner;

    public IdTypeSelectListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String[] itemValues) {
        BankCardPayFragment.setIdType(owner, itemValues[0]);
        BankCardPayFragment.getTipText(owner).setText(itemValues[1]);
    }
}
