/*
 * Listens to the CompletePayInfoDialog opened by PreCardPaySmsCallback. Cancel stores flag_addinfo
 * "0". Complete restarts the shared SMS countdown, closes any showing SMS dialog and opens a new
 * PaySmsDialogPreCard. It passes an empty string where PaySmsCompleteListener passes the pay
 * password, then stores "1".
 */
package unnamed;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

class PreCardCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PreCardPaySmsCallback owner;

    PreCardCompleteListener(PreCardPaySmsCallback ownerIn) {
        this.owner = ownerIn;
    }

    @Override
    public void onCancel() {
        owner.card.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        SendSmsTimeCount.getTimeCount(3).start();
        if(owner.card.mPaySmsDialog !=null && owner.card.mPaySmsDialog.isShowing()) {
            owner.card.mPaySmsDialog.dismiss();
        }

        owner.card.mPaySmsDialog = new PaySmsDialogPreCard(owner.context, owner.payInfo, owner.card.mBankCard, owner.payInfo.getBasicInfo().mod_passwd, "");
        owner.card.mPaySmsDialog.show();
        owner.card.flag_addinfo = "1";
    }
}
