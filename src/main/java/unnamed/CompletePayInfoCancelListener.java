/*
 * Reacts to the complete-pay-info dialog being cancelled. If the dialog's exit_sdk flag is set, it
 * stores a fixed PayResult with ret_code 1006 on the pay info, and then tells the complete-success
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

public class CompletePayInfoCancelListener implements DialogInterface.OnCancelListener {
  final CompletePayInfoDialog dialog;

  public CompletePayInfoCancelListener(final CompletePayInfoDialog completePayInfoDialog) {
    dialog = completePayInfoDialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    if (dialog.exit_sdk) {
      dialog.mPayInfo.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));
    }
    // This runs whether or not exit_sdk is set, so the listener hears about every cancel.
    dialog.mCompleteSuccessListener.onCancel();
  }
}
