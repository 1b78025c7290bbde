/*
 * Launches the bank card management screen from the SMS dialog through BaseActivity and asks for a
 * result, so the calling activity learns when the user comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener for "manage bank cards" action in the SMS dialog.
 */
public class BankCardManageClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public BankCardManageClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog's context must be a BaseActivity, since the cast below throws
        // ClassCastException otherwise; request code 7 marks this launch in that activity's
        // onActivityResult.
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "BankCardManage");
        ((BaseActivity) dialog.mContext).startActivityForResult(intent, 7);
    }
}
