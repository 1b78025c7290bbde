package unnamed;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Dialog cancel listener for the SMS dialog.
 * <p>
 * Sets the payment result to "user cancelled" when the dialog is cancelled.
 */
public class CancelPayDialogListener implements DialogInterface.OnCancelListener {
    final PaySelectSmsDialog dialog;

    public CancelPayDialogListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog1) {
        // Runs when the dialog is cancelled and records 1006, the same user-cancel result
        // CancelPayClickListener sets.
        dialog.mPayInfo.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
    }
}
