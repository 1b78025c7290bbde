package unnamed;

import android.view.View;

import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener that brings back the base dialog and dismisses the message.
 */
public class CloseDialogClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public CloseDialogClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The base dialog is shown before the message dialog is dismissed, so a dialog stays on
        // screen throughout.
        CommonUtil.showDialog(dialog.mBaseDialog);
        CommonUtil.dismissDialog(dialog.mMessage);
    }
}
