package unnamed;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

/**
 * Callback when user completes additional info collection in pre-card flow.
 * <p>
 * On completion, restarts the SMS countdown and shows the SMS input dialog.
 * On cancel, clears the add-info flag.
 */
class AddInfoCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PreCardSmsPayCallback parent;

    AddInfoCompleteListener(PreCardSmsPayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        // "0" marks the additional info as not supplied.
        parent.dialog.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        // These are the same steps as PreCardSmsPayCallback.onSmsSent: restart countdown 3,
        // replace any showing SMS dialog, and show a fresh one.
        SendSmsTimeCount.getTimeCount(3).start();
        if (parent.dialog.mPaySmsDialog != null && parent.dialog.mPaySmsDialog.isShowing()) {
            parent.dialog.mPaySmsDialog.dismiss();
        }
        parent.dialog.mPaySmsDialog = new PaySmsDialogPreCard(parent.context, parent.payInfo,
                parent.dialog.mSelectBankCard, parent.payInfo.getBasicInfo().mod_passwd, "");
        parent.dialog.mPaySmsDialog.show();
        // "1" marks the additional info as supplied, set once the SMS dialog is showing.
        parent.dialog.flag_addinfo = "1";
    }
}
