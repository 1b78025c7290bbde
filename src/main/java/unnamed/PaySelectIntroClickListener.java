/*
 * Starts BaseActivity from the pay-select dialog's context with activity_proxy set to "PayIntro",
 * the same launch CompletePayInfoIntroClickListener performs from its dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;

public class PaySelectIntroClickListener implements View.OnClickListener {
	final PaySelectDialog dialog;

	 public PaySelectIntroClickListener(final PaySelectDialog paySelectDialog) {
		dialog = paySelectDialog;
	}

	 @Override
	 public void onClick(View view) {
		Intent intent = new Intent(dialog.mContext, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayIntro");
		dialog.mContext.startActivity(intent);
	}
}
