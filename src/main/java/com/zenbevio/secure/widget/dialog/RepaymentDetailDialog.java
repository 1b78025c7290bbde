package com.zenbevio.secure.widget.dialog;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.ui.ResourceIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The installments of a repayment order (product 6), one line each. */
public class RepaymentDetailDialog extends BaseDialog {
    public RepaymentDetailDialog(Context context, PayRequest payRequest) {
        super(context);
        title(ResourceIds.StringRes.REPAYMENT_DETAIL);
        StringBuilder text = new StringBuilder();
        try {
            JSONArray plan = new JSONObject(payRequest.repayment_plan).optJSONArray("repaymentPlan");
            for (int i = 0; plan != null && i < plan.length(); i++) {
                JSONObject item = plan.getJSONObject(i);
                text.append(item.optString("date")).append("  ").append(item.optString("amount"))
                        .append(ResourceIds.StringRes.AMOUNT_SUFFIX).append('\n');
            }
        } catch (JSONException e) {
            text.append(payRequest.repayment_plan);
        }
        message(text.toString().trim());
        button(ResourceIds.StringRes.continuePayText, null);
    }
}
