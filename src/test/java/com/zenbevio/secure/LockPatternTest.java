package com.zenbevio.secure;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;
import com.zenbevio.secure.widget.dialog.SetSignCodeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockPatternTest extends PaySdkTestBase {
    private static void draw(View grid, String cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            int cell = cells.charAt(i) - '0';
            float x = grid.getWidth() * (cell % 3 + 0.5f) / 3;
            float y = grid.getHeight() * (cell / 3 + 0.5f) / 3;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The ID check the page opened, passed with the tail of the payer's ID number, and its result handed back. */
    private static void checkId(BaseActivity page) throws InterruptedException {
        Intent idCheck = shadowOf(page).getNextStartedActivityForResult().intent;
        BaseActivity idPage = Robolectric.buildActivity(BaseActivity.class, idCheck).setup().get();
        type(idPage, IdRes.cardNoField, "803X");
        click(idPage, IdRes.nextButton);
        waitFor(idPage::isFinishing);
        shadowOf(page).receiveResult(idCheck, Activity.RESULT_OK, shadowOf(idPage).getResultIntent());
    }

    @Test
    public void patternIsSetThenVerifiedAndAWrongOneRefused() throws Exception {
        payOnceWithNewCard();
        new unnamed.SecurePayer().startPay(order(""), (what, ok, json) -> answers.add(json), 1, merchant);
        int key = nextPage(nextPage(merchant)).payInfoKey;

        BaseActivity set = openPage("SignCode", key, "SIGNCODE_EXTRA_ACTION", "SET");
        draw(set.findViewById(IdRes.patternView), "01258");
        draw(set.findViewById(IdRes.patternView), "01258");
        waitFor(set::isFinishing);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        BaseActivity verify = openPage("SignCode", key, "SIGNCODE_EXTRA_ACTION", "VERIFY");
        draw(verify.findViewById(IdRes.patternView), "03678");
        waitFor(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        draw(verify.findViewById(IdRes.patternView), "01258");
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void forgottenPatternIsResetAfterTheIdAndSmsChecks() throws Exception {
        payOnceWithNewCard();
        new unnamed.SecurePayer().startPay(order(""), (what, ok, json) -> answers.add(json), 1, merchant);
        int key = nextPage(nextPage(merchant)).payInfoKey;
        BaseActivity verify = openPage("SignCode", key, "SIGNCODE_EXTRA_ACTION", "VERIFY");
        verify.findViewById(IdRes.forgetPattern).performClick();
        checkId(verify);
        Intent smsCheck = shadowOf(verify).getNextStartedActivityForResult().intent;
        BaseActivity smsPage = Robolectric.buildActivity(BaseActivity.class, smsCheck).setup().get();
        waitFor(() -> gateway.lastSms(PHONE) != null);
        type(smsPage, IdRes.smsCodeInput, gateway.lastSms(PHONE));
        click(smsPage, IdRes.smsSubmitButton);
        waitFor(smsPage::isFinishing);
        shadowOf(verify).receiveResult(smsCheck, Activity.RESULT_OK, null);
        draw(verify.findViewById(IdRes.patternView), "2468");
        draw(verify.findViewById(IdRes.patternView), "2468");
        waitFor(verify::isFinishing);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordModePaymentAsksFirstForAPayPattern() throws Exception {
        payOnceWithNewCard();
        verifyMode = "1";
        new unnamed.SecurePayer().startPay(order(""), (what, ok, json) -> answers.add(json), 1, merchant);
        BaseActivity bankList = nextPage(nextPage(merchant));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SetSignCodeDialog);
        ViewGroup dialog = (ViewGroup) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置手势密码").getParent();
        findText(dialog.getChildAt(dialog.getChildCount() - 1), "设置手势密码").performClick();
        checkId(bankList);
        Intent setPattern = shadowOf(bankList).getNextStartedActivityForResult().intent;
        BaseActivity set = Robolectric.buildActivity(BaseActivity.class, setPattern).setup().get();
        draw(set.findViewById(IdRes.patternView), "01258");
        draw(set.findViewById(IdRes.patternView), "01258");
        waitFor(set::isFinishing);
        shadowOf(bankList).receiveResult(setPattern, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaySelectDialog);
    }
}
