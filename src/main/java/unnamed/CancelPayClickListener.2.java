package unnamed;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener for the "cancel payment" button in the SMS dialog.
 */
public class CancelPayClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public CancelPayClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses, then sets the same 1006 user-cancel result as CancelPayDialogListener.
        dialog.dismiss();
        dialog.mPayInfo.setPayResult(new PayResult(
                "{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
    }
}
