package unnamed;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

public class CancelPayClickListener implements View.OnClickListener {
   final PaySmsDialogPreCard card;

   public CancelPayClickListener(PaySmsDialogPreCard card) {
      this.card = card;
   }

   @Override
   public void onClick(View view) {
      // Dismisses before storing the cancel result, which is the same as the one
      // PreCardCancelListener stores.
      card.dismiss();
      PayResult payResult = new PayResult("{\'ret_code\':\'1006\',\'ret_msg\':\'用户中途取消支付操作\'}");
      card.mPayInfo.setPayResult(payResult);
   }
}
