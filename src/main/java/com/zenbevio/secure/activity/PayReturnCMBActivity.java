package com.zenbevio.secure.activity;

import android.app.Activity;
import android.os.Bundle;

/** Where the CMB app returns to: keeps what it returned and closes. */
public class PayReturnCMBActivity extends Activity {
    public static String resultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultData = getIntent().getDataString();
        finish();
    }
}
