/*
 * Handles the result of verifying a lock pattern on the lock pattern page. Success closes the page
 * and sets an OK result carrying the hint string only when the page's sign code action is
 * "VERIFY". Failure runs the base handling and then clears the drawn pattern, so the user can draw
 * it again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.bankcard.LockPatternPage;
import com.zenbevio.secure.task.VerifyLockPatternTask;

import org.json.JSONObject;

public class VerifyCallback extends VerifyLockPatternTask
{
    public VerifyCallback(LockPatternPage owner, Context context, PayInfo payInfo, String actionUrl, String hint)
    {
        super(context, payInfo, actionUrl);
        this.owner = owner;
        extra = hint;
    }
    
    final LockPatternPage owner;
    final String extra;
    
    @Override
    public void onSuccess(JSONObject json)
    {
        // For any other action, the page closes without a result being set here.
        if (LockPatternPage.getSignCodeAction(owner).equals("VERIFY"))
        {
            Intent intent = new Intent();
            intent.putExtra("", extra);
            owner.activity.setResult(Activity.RESULT_OK, intent);
        }
        owner.finish();
    }
    
    @Override
    public void onFailure(JSONObject json, String error, String jsonError)
    {
        super.onFailure(json, error, jsonError);
        LockPatternPage.getPatternView(owner).clearPattern();
    }
}
