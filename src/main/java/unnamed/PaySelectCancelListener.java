/*
 * When the pay-select dialog is cancelled, stores a fixed PayResult with ret_code 1006 on the
 * dialog's pay info. This is the same result the complete-pay-info and sign-code cancel handlers
 * build, and nothing else is notified.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;

public class PaySelectCancelListener implements DialogInterface.OnCancelListener {
	final PaySelectDialog dialog;

	 public PaySelectCancelListener(final PaySelectDialog paySelectDialog) {
		dialog = paySelectDialog;
	}

	 @Override
	 public void onCancel(DialogInterface dialogInterface) {
		dialog.mPayInfo.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));
	}
}
