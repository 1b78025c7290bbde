/*
 * Listens to the supplementary-info dialog opened by PaySmsDialogCallback. Cancelling stores
 * flag_addinfo "0". Completing restarts the shared SMS countdown, replaces any showing pre-card
 * SMS dialog with a new one and stores "1".
 */
package unnamed;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

class PaySmsCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PaySmsDialogCallback owner;

    PaySmsCompleteListener(PaySmsDialogCallback ownerIn) {
        owner = ownerIn;
    }

    @Override
    public void onCancel() {
        owner.dialog.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        SendSmsTimeCount.getTimeCount(3).start();
        // The old SMS dialog is dismissed before the field is overwritten, so two are not left
        // showing.
        if(owner.dialog.mPaySmsDialog != null && owner.dialog.mPaySmsDialog.isShowing()) {
            owner.dialog.mPaySmsDialog.dismiss();
        }

        owner.dialog.mPaySmsDialog = new PaySmsDialogPreCard(owner.context, owner.payInfo, owner.dialog.mBankCard, owner.payInfo.getBasicInfo().mod_passwd, owner.dialog.mPayPassword);
        owner.dialog.mPaySmsDialog.show();
        owner.dialog.flag_addinfo = "1";
    }
}
