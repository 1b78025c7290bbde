/*
 * Opens the phone-number change screen for the selected bank card, closing the dialog's message
 * first, and starts it for a result with request code 6 on the BaseActivity context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener for "modify phone number" action in the SMS dialog.
 */
public class ModifyPhoneNumClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public ModifyPhoneNumClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no card selected the click does nothing, because the card itself is handed to the
        // new screen as the intent_extra_bank_card extra.
        if (dialog.mSelectBankCard != null) {
            CommonUtil.dismissDialog(dialog.mMessage);
            Intent intent = new Intent(dialog.mContext, BaseActivity.class);
            intent.putExtra("activity_proxy", "ModifyPhoneNum");
            intent.putExtra("intent_extra_bank_card", dialog.mSelectBankCard);
            ((BaseActivity) dialog.mContext).startActivityForResult(intent, 6);
        }
    }
}
