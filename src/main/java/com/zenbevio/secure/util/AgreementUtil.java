package com.zenbevio.secure.util;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

/** Opens the service agreement page for a payment. */
public class AgreementUtil {
    public static void showAgreement(Context context, PayInfo payInfo, List agreements) {
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("activity_proxy", "Agreement");
        context.startActivity(intent);
    }
}
