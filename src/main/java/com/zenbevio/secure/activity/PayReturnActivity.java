package com.zenbevio.secure.activity;

import android.app.Activity;
import android.os.Bundle;

/** Where a bank app (CCB) returns to: keeps what it returned and closes. */
public class PayReturnActivity extends Activity {
    public static String resultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultData = getIntent().getDataString() == null ? null : getIntent().getData().getQuery();
        finish();
    }
}
