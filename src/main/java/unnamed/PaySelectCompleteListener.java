package unnamed;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

/** After the extra fields of a password payment: on to its SMS step. */
class PaySelectCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PaySelectPayCallback owner;

    PaySelectCompleteListener(PaySelectPayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
        SendSmsTimeCount.getTimeCount(3).start();
        owner.dialog.mPaySmsDialog = new PaySmsDialog(owner.context, owner.payInfo, owner.dialog.mSelectBankCard,
                owner.payInfo.getBasicInfo().mod_passwd, owner.dialog.passWord);
        owner.dialog.mPaySmsDialog.show();
    }
}
