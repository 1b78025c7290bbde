/*
 * Handles a tap on a row of the bank-card picker. The tapped row's card goes to the dialog's
 * select listener, a row with no card goes to onSelectOther instead, and the dialog then closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.widget.dialog.BankcardSelectDialog;

public class BankcardItemClickListener implements AdapterView.OnItemClickListener {
  final BankcardSelectDialog dialog;

  public BankcardItemClickListener(final BankcardSelectDialog bankcardSelectDialog) {
    dialog = bankcardSelectDialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A null card is what sends the click to onSelectOther rather than onSelect.
    BankCard bankCard = dialog.mBankcardSelectAdapter.getCard(position);
    if (dialog.mSelectListener != null) {
      if (bankCard != null) {
        dialog.mSelectListener.onSelect(bankCard);
      } else {
        dialog.mSelectListener.onSelectOther();
      }
    }
    // Dismissal runs even when no select listener is set, and any exception it throws is
    // swallowed.
    try {
      dialog.dismiss();
    } catch (Exception ignored) {
    }
  }
}
