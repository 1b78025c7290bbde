/*
 * Item handler for the ID-card-type picker. The tapped row's item, read from
 * IDCardTypeSelectDialog's static adapter, goes to the select listener, and then baseDialog is
 * dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

public class IdCardTypeItemClickListener implements AdapterView.OnItemClickListener {
  final IDCardTypeSelectDialog dialog;

  final IDCardTypeSelectDialog.IDCardTypeSelectListener listener;
  final BaseDialog baseDialog;

  public IdCardTypeItemClickListener(final IDCardTypeSelectDialog idCardTypeSelectDialog,
      IDCardTypeSelectDialog.IDCardTypeSelectListener selectListener, final BaseDialog baseDialog) {
    dialog = idCardTypeSelectDialog;
    listener = selectListener;
    this.baseDialog = baseDialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast requires the adapter to hold String[] items; any other item type throws
    // ClassCastException before the listener is called.
    String[] item = (String[]) IDCardTypeSelectDialog.mSelectAdapter.getItem(position);
    listener.onSelect(item);
    baseDialog.dismiss();
  }
}
