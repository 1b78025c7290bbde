/*
 * Starts BaseActivity with activity_proxy "PayAuthIdCard" through startActivityForResult with
 * request code 1. The dialog's mContext must therefore be an Activity, and the result comes back
 * to its onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.SetSignCodeDialog;

public class SetSignCodeAuthClickListener implements View.OnClickListener {
	final SetSignCodeDialog dialog;

	 public SetSignCodeAuthClickListener(final SetSignCodeDialog setSignCodeDialog) {
		dialog = setSignCodeDialog;
	}

	 @Override
	 public void onClick(View view) {
		Intent intent = new Intent(dialog.mContext, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayAuthIdCard");
		dialog.mContext.startActivityForResult(intent, 1);
	}
}
