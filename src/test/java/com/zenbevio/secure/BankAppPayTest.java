package com.zenbevio.secure;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zenbevio.secure.activity.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankAppPayTest extends PaySdkTestBase {
    @Test
    public void cancelInTheBankAppComesBackAsTheResult() throws Exception {
        PackageInfo bankApp = new PackageInfo();
        bankApp.packageName = "com.icbc";
        shadowOf(merchant.getPackageManager()).installPackage(bankApp);
        new unnamed.SecurePayer().pay(order(",'bank_code':'01020000'"), (what, ok, json) -> answers.add(json), 1, merchant, "8", false);
        BaseActivity check = nextPage(merchant);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(check).getNextStartedActivity()) != null);
        assertEquals("MobileBankProxy", next[0].getStringExtra("activity_proxy"));
        ActivityController<BaseActivity> proxy = Robolectric.buildActivity(BaseActivity.class, next[0]).setup();
        waitFor(() -> (next[0] = shadowOf(proxy.get()).getNextStartedActivity()) != null);
        assertEquals("com.icbc", next[0].getPackage());
        assertTrue(next[0].getStringExtra("tranData").contains("\"money_order\":\"12.50\""));
        proxy.pause().resume();
        waitFor(() -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).contains("\"ret_code\":\"LE0001\""));
    }
}
