/*
 * Shows the payment agreements when the agreement link in the SMS dialog is clicked.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.util.AgreementUtil;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

/**
 * Click listener for the agreement link in the SMS dialog.
 */
public class AgreementClickListener implements View.OnClickListener {
    final PaySelectSmsDialog dialog;

    public AgreementClickListener(PaySelectSmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // mAgreementInfoList is filled by AgreementListCallback once loading finishes, so the list
        // passed is whatever the dialog holds at click time.
        AgreementUtil.showAgreement(dialog.mContext, dialog.mPayInfo, dialog.mAgreementInfoList);
    }
}
