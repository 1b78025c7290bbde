/*
 * Receives the bank-card picker's outcome for the pay-select dialog. A chosen card goes to
 * updateSelectCard. onSelectOther, which BankcardItemClickListener calls for a row without a card,
 * starts BaseActivity with activity_proxy "PayMain".
 */
package unnamed;

import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.widget.dialog.BankcardSelectDialog;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;

public class PaySelectBankcardListener implements BankcardSelectDialog.SelectListener {
  final PaySelectDialog dialog;

  public PaySelectBankcardListener(final PaySelectDialog paySelectDialog) {
    dialog = paySelectDialog;
  }

  @Override
  public void onSelect(BankCard bankCard) {
    dialog.updateSelectCard(bankCard);
  }

  @Override
  public void onSelectOther() {
    Intent intent = new Intent(dialog.mContext, BaseActivity.class);
    intent.putExtra("activity_proxy", "PayMain");
    dialog.mContext.startActivity(intent);
  }
}
