package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.task.RequestTask;

import org.json.JSONObject;

public class PayResultCallback extends RequestTask {
    final BasePayService payHandler;
    
    public PayResultCallback(final BasePayService payHandler, final Context context) {
        super(context);
        this.payHandler = payHandler;
    }
    
    @Override
    public void onSuccess(final JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        // optJSONObject returns null when there is no payload, and then optString below throws a
        // NullPointerException.
        final JSONObject optJSONObject = jsonObject.optJSONObject("payload");
        final String optString = optJSONObject.optString("gateway_url");
        // metadata is null when absent and is passed on unchanged.
        final JSONObject optJSONObject2 = optJSONObject.optJSONObject("metadata");
        // loading is cleared before startPay runs.
        this.payHandler.loading = false;
        this.payHandler.startPay(jsonObject, optString, optJSONObject2);
    }
    
    @Override
    public void onFailure(final JSONObject jsonObject, final String s, final String s2) {
        super.onFailure(jsonObject, s, s2);
        // On failure, a PayResult is built from the whole response and stored in payInfo.
        this.payInfo.setPayResult(new PayResult(jsonObject));
    }
}
