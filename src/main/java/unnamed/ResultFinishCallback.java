/*
 * SMS verify task for the verify fragment. After the base success handling it reports RESULT_OK to
 * the hosting activity and closes the fragment; failures keep SmsVerifyTask's own handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.bankcard.SmsVerifyFragment;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.SmsVerifyTask;

import org.json.JSONObject;

/**
 * 请求成功后返回结果并关闭页面
 */
public class ResultFinishCallback extends SmsVerifyTask {

    final SmsVerifyFragment owner;

    public ResultFinishCallback(SmsVerifyFragment owner, Context context,
                                PayInfo payInfo, String type) {
        super(context, payInfo, type);
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonData) {
        super.onSuccess(jsonData);

        // finish and callback
        owner.activity.setResult(Activity.RESULT_OK);
        // finish comes after setResult so the caller receives RESULT_OK.
        owner.finish();
    }
}
