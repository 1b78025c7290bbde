package com.zenbevio.secure.util;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.widget.dialog.AgreementSelectDialog;

import java.util.List;

/** Opens the service agreement page for a payment; with several agreements, a choice of them. */
public class AgreementUtil {
    public static void showAgreement(Context context, PayInfo payInfo, List agreements) {
        if (agreements != null && agreements.size() > 1) {
            new AgreementSelectDialog(context, agreements).show();
            return;
        }
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("activity_proxy", "Agreement");
        context.startActivity(intent);
    }
}
