/*
 * Records a cancelled outcome on the card's PayInfo when the dialog is cancelled, building the
 * PayResult from a fixed JSON string with ret_code 1006.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

/**
 * 对话框取消时记录用户取消支付的结果
 */
public class PreCardCancelListener implements DialogInterface.OnCancelListener {
    final PaySmsDialogPreCard card;

    public PreCardCancelListener(PaySmsDialogPreCard card) {
        this.card = card;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        PayResult payResult = new PayResult(
                "{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}");
        card.mPayInfo.setPayResult(payResult);
    }
}
