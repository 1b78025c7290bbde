package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.bankcard.LockPatternPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.task.SetLockPatternTask;
import com.zenbevio.secure.util.CommonUtil;

import org.json.JSONObject;

public class SetResultCallback extends SetLockPatternTask
{
    public SetResultCallback(LockPatternPage owner, Context context, PayInfo payInfo, String hint)
    {
        super(context, payInfo, hint);
        this.owner = owner;
    }

    final LockPatternPage owner;

    @Override
    public void onSuccess(JSONObject json)
    {
        CommonUtil.showToast((Context) owner.activity, (CharSequence) ResourceIds.StringRes.SET_PATTERN_SUCCESS, Toast.LENGTH_SHORT);
        // RESULT_OK is set before finishPage so the caller sees success.
        owner.activity.setResult(Activity.RESULT_OK);
        owner.finishPage();
    }
}
