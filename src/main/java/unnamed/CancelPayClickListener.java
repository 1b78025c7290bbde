package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.CommonUtil;
import com.zenbevio.secure.widget.dialog.CardSmsDialog;

/**
 * Click listener for the "cancel payment" buttons: the activity's cancel dialog, the SMS dialog
 * and the pre-card SMS dialog.
 */
public class CancelPayClickListener implements View.OnClickListener
{
    public CancelPayClickListener(BaseActivity activity2, PayInfo info)
    {
        this.activity2 = activity2;
        this.info = info;
        this.dialog = null;
    }

    public CancelPayClickListener(CardSmsDialog dialog) {
        this.activity2 = null;
        this.info = dialog.mPayInfo;
        this.dialog = dialog;
    }
    
    final BaseActivity activity2;
    final PayInfo info;
    final Dialog dialog;
    
    @Override
    public void onClick(View view)
    {
        // A dialog's own button dismisses that dialog before storing the cancel result, the same
        // one CancelPayDialogListener and PreCardCancelListener store.
        CommonUtil.dismissDialog(dialog != null ? dialog : BaseActivity.getDialog(activity2));

        // Without PayInfo, only the dialog closes; otherwise a user-cancel result is recorded.
        if (info != null)
        {
            info.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
        }
    }
}
