package unnamed;

import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.CommonUtil;

public class CancelPayClickListener implements View.OnClickListener
{
    public CancelPayClickListener(BaseActivity activity2, PayInfo info)
    {
        this.activity2 = activity2;
        this.info = info;
    }
    
    final BaseActivity activity2;
    final PayInfo info;
    
    @Override
    public void onClick(View view)
    {
        CommonUtil.dismissDialog(BaseActivity.getDialog(activity2));

        // Without PayInfo, only the dialog closes; otherwise a user-cancel result is recorded.
        if (info != null)
        {
            info.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'用户中途取消支付操作'}"));
        }
    }
}
