package com.zenbevio.secure.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds;

import org.json.JSONObject;

import java.util.List;

import unnamed.AgreementDialogDismissListener;

/** Several agreements apply: pick the one to read. */
public class AgreementSelectDialog {
    private final AlertDialog dialog;

    public AgreementSelectDialog(Context context, List agreements) {
        String[] names = new String[agreements.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((JSONObject) agreements.get(i)).optString("name");
        }
        dialog = new AlertDialog.Builder(context).setTitle(ResourceIds.StringRes.agreementTitle)
                .setItems(names, (d, which) -> {
                    Intent intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("activity_proxy", "Agreement");
                    intent.putExtra("server_api_url", ((JSONObject) agreements.get(which)).optString("url"));
                    context.startActivity(intent);
                })
                .setNegativeButton(ResourceIds.StringRes.cancelText, new AgreementDialogDismissListener(this)).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
