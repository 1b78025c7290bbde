package com.galvatro.phonerecycling.app.ui.mine.bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.done;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        login(server, "ocr", "contact", "bank");
    }

    @Test
    public void showsTheBoundCardAndUnbindsItAfterConfirming() {
        ActivityController<AuthActivity> auth = openAuth();
        BankCardActivity screen = openStep(auth.get(), "收款银行卡", BankCardActivity.class);
        waitUntil(() -> text(root(screen), "中国工商银行") != null);
        assertNotNull(text(root(screen), "**** **** **** 3445"));

        click(root(screen), "解除绑定");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(screen::isFinishing);
        assertEquals("暂未绑定银行卡", ApiService.get().bank().blockingFirst().msg);
        waitUntil(() -> !done(root(auth.get()), "收款银行卡"));
        auth.destroy();
    }
}
