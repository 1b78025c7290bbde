/*
 * Listens to the extra-info dialog opened by PayDialogCallback. Cancelling sets the pay page back
 * to card mode "0". Completing starts shared countdown 3, dismisses any pre-card SMS dialog still
 * showing, then shows a new one marked with complete status "1" and sets card mode "1".
 */
package unnamed;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

/**
 * 补充信息填写完成监听
 *
 */
class CompleteDialogListener implements CompletePayInfoDialog.CompleteSuccessListener {

    /**
     * Gives access to the pay page through owner.owner, and to the payInfo and card the payment
     * used.
     */
    final PayDialogCallback owner;

    CompleteDialogListener(PayDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        BankCardPayPage.setCardMode(owner.owner, "0");
    }

    @Override
    public void onComplete() {
        SendSmsTimeCount.getTimeCount(3).start();
        // 短信窗口已显示时先关闭
        if (BankCardPayPage.getPreCardSmsDialog(owner.owner) != null
                && BankCardPayPage.getPreCardSmsDialog(owner.owner).isShowing()) {
            // The old dialog is closed before its reference is replaced, so it is not left on
            // screen behind the new one.
            BankCardPayPage.getPreCardSmsDialog(owner.owner).dismiss();
        }
        BankCardPayPage.setPreCardSmsDialog(owner.owner,
                new PaySmsDialogPreCard(owner.owner.activity, owner.payInfo, owner.card,
                        owner.payInfo.getBasicInfo().mod_passwd, ""));
        BankCardPayPage.getPreCardSmsDialog(owner.owner).setCompleteStatus("1");
        BankCardPayPage.getPreCardSmsDialog(owner.owner).show();
        BankCardPayPage.setCardMode(owner.owner, "1");
    }
}
