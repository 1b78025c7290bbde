/*
 * Turns a tap on a bank list row into a selection by looking up that row's bank, handing it to the
 * select listener and then dismissing the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.widget.dialog.BankSelectDialog;
import com.zenbevio.secure.widget.dialog.BaseDialog;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {
    final BankSelectDialog.SelectListener selectListener;

    final BaseDialog dialog;

    public BankItemClickListener(BankSelectDialog.SelectListener selectListener, BaseDialog dialog) {
        this.selectListener = selectListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes BankSelectDialog's static adapter, not the adapter held by parent.
        BankItem item = BankSelectDialog.mBankItemSelectAdapter.getBank(position);
        selectListener.onSelect(item);
        dialog.dismiss();
    }
}
