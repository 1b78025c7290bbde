package com.zenbevio.secure;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardSignTest extends PaySdkTestBase {
    /** The form filled but for the phone: the phone given, the SMS code sent and typed in codeEdit, the card signed. */
    private void signWithTheSmsCode(BaseActivity page, int codeEdit, int signButton) throws InterruptedException {
        type(page, IdRes.phoneEdit, PHONE);
        click(page, IdRes.submitButton);
        waitFor(() -> gateway.lastSms(PHONE) != null);
        type(page, codeEdit, gateway.lastSms(PHONE));
        click(page, signButton);
        waitFor(() -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).contains("\"ret_code\":\"0000\"") && answers.get(0).contains("\"no_agree\":\"AG"));
    }

    @Test
    public void orderCardIsSignedWithTheSmsCode() throws Exception {
        new unnamed.SecurePayer().pay(order(",'card_no':'" + DEBIT_CARD + "'"), (what, ok, json) -> answers.add(json), 1, merchant, "1", true);
        BaseActivity page = nextPage(nextPage(merchant));
        assertEquals("工商银行  借记卡", ((TextView) page.findViewById(IdRes.bankLabel)).getText().toString());
        assertEquals("**** **** **** 0123", ((TextView) page.findViewById(IdRes.bankNo)).getText().toString());
        signWithTheSmsCode(page, IdRes.captchaEdit, IdRes.sendCodeButton);
    }

    @Test
    public void newCardIsSignedWithTheFullForm() throws Exception {
        new unnamed.SecurePayer().pay(order(""), (what, ok, json) -> answers.add(json), 1, merchant, "0", true);
        BaseActivity page = nextPage(nextPage(merchant));
        type(page, IdRes.cardNoEdit, DEBIT_CARD);
        waitFor(() -> page.findViewById(IdRes.inputLayout).getVisibility() == View.VISIBLE);
        assertEquals("工商银行  储蓄卡", ((TextView) page.findViewById(IdRes.bankNameText)).getText().toString());
        signWithTheSmsCode(page, IdRes.smsEdit, IdRes.sendSmsButton);
    }

    @Test
    public void creditCardIsSignedOnTheFullFormWithAnIdTypeChosen() throws Exception {
        new unnamed.SecurePayer().pay(order(",'id_no':''"), (what, ok, json) -> answers.add(json), 1, merchant, "0", true);
        BaseActivity page = nextPage(nextPage(merchant));
        type(page, IdRes.cardNoEdit, "4367421234567890");
        waitFor(() -> "建设银行  信用卡".equals(((TextView) page.findViewById(IdRes.bankNameText)).getText().toString()));
        click(page, IdRes.idTypeRow);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, IDCardTypeSelectDialog.mSelectAdapter.getCount());
        View passport = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "护照");
        ListView types = (ListView) passport.getParent();
        types.performItemClick(passport, types.getPositionForView(passport), 0);
        assertEquals("护照", ((TextView) page.findViewById(IdRes.tipText)).getText().toString());
        type(page, IdRes.idNoEdit, "E12345678");
        click(page, IdRes.validTimeText);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.findViewById(IdRes.yearPlus).performClick();
        findText(picker, "确定").performClick();
        type(page, IdRes.cvv2Edit, "123");
        signWithTheSmsCode(page, IdRes.smsEdit, IdRes.sendSmsButton);
    }
}
