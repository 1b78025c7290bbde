/*
 * Launches BaseActivity from the dialog's context with "PayIntro" under the activity_proxy extra.
 * Other listeners here start the same activity with other activity_proxy values, such as
 * "PayFailure" and "PayMain".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

public class CompletePayInfoIntroClickListener implements View.OnClickListener {
  final CompletePayInfoDialog dialog;

  public CompletePayInfoIntroClickListener(final CompletePayInfoDialog completePayInfoDialog) {
    dialog = completePayInfoDialog;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(dialog.mContext, BaseActivity.class);
    intent.putExtra("activity_proxy", "PayIntro");
    dialog.mContext.startActivity(intent);
  }
}
