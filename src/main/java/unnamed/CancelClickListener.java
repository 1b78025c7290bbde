/*
 * Closes the dialog that BaseActivity currently holds for the given activity when a view is
 * clicked. The activity itself stays open.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 关闭对话框的处理器
 * 
 */
public class CancelClickListener implements View.OnClickListener
{
    public CancelClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    final BaseActivity activity;

    @Override
    public void onClick(View view)
    {
        CommonUtil.dismissDialog(BaseActivity.getDialog(activity));
    }
}
