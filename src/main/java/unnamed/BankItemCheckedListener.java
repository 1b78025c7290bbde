/*
 * Swaps the bank list shown by BankSelectDialog's shared static adapter when a tab in the radio
 * group changes: the debitTab id shows the first list and the creditTab id shows the second.
 */
package unnamed;

import android.widget.RadioGroup;

import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.widget.dialog.BankSelectDialog;

import java.util.List;

public final class BankItemCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final List firstList;

  final List secondList;

  public BankItemCheckedListener(List firstItems, List secondItems) {
    firstList = firstItems;
    secondList = secondItems;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Any other checked id, including -1 when the group is cleared, leaves the adapter's list as
    // it was.
    if (checkedId == ResourceIds.IdRes.debitTab) {
      BankSelectDialog.mBankItemSelectAdapter.setBanks(firstList);
    } else if (checkedId == ResourceIds.IdRes.creditTab) {
      BankSelectDialog.mBankItemSelectAdapter.setBanks(secondList);
    }
  }
}
