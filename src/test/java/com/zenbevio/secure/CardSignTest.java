package com.zenbevio.secure;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds.IdRes;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CardSignTest extends PaySdkTestBase {
    @Test
    public void orderCardIsSignedWithTheSmsCode() throws Exception {
        new unnamed.SecurePayer().pay(order(",'card_no':'" + DEBIT_CARD + "'"), (what, ok, json) -> answers.add(json), 1, merchant, "1", true);
        BaseActivity page = nextPage(nextPage(merchant));
        assertEquals("工商银行  借记卡", ((TextView) page.findViewById(IdRes.bankLabel)).getText().toString());
        assertEquals("**** **** **** 0123", ((TextView) page.findViewById(IdRes.bankNo)).getText().toString());
        type(page, IdRes.phoneEdit, PHONE);
        click(page, IdRes.submitButton);
        waitFor(() -> gateway.lastSms(PHONE) != null);
        type(page, IdRes.captchaEdit, gateway.lastSms(PHONE));
        click(page, IdRes.sendCodeButton);
        waitFor(() -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).contains("\"ret_code\":\"0000\"") && answers.get(0).contains("\"no_agree\":\"AG"));
    }

    @Test
    public void newCardIsSignedWithTheFullForm() throws Exception {
        new unnamed.SecurePayer().pay(order(""), (what, ok, json) -> answers.add(json), 1, merchant, "0", true);
        BaseActivity page = nextPage(nextPage(merchant));
        type(page, IdRes.cardNoEdit, DEBIT_CARD);
        waitFor(() -> page.findViewById(IdRes.inputLayout).getVisibility() == View.VISIBLE);
        assertEquals("工商银行  储蓄卡", ((TextView) page.findViewById(IdRes.bankNameText)).getText().toString());
        type(page, IdRes.phoneEdit, PHONE);
        click(page, IdRes.submitButton);
        waitFor(() -> gateway.lastSms(PHONE) != null);
        type(page, IdRes.smsEdit, gateway.lastSms(PHONE));
        click(page, IdRes.sendSmsButton);
        waitFor(() -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).contains("\"no_agree\":\"AG"));
    }
}
