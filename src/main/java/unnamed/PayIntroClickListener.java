/*
 * Opens the payment introduction screen from the SMS dialog by starting BaseActivity with the
 * "PayIntro" activity_proxy extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

/**
 * Click listener for the pay introduction/help link.
 */
public class PayIntroClickListener implements View.OnClickListener {
    final PaySmsDialog dialog;

    public PayIntroClickListener(PaySmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.mContext, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayIntro");
        // Unlike the bank card and phone-number listeners, this calls plain startActivity on the
        // context, so no result comes back and the context is not cast.
        dialog.mContext.startActivity(intent);
    }
}
