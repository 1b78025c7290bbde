package com.zenbevio.secure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.ViewIds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import org.robolectric.Robolectric;
import com.zenbevio.secure.model.BankCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewCardPayTest extends PaySdkTestBase {
    @Test
    public void paidNewCardAnswersSuccessToTheCaller() throws Exception {
        paid = true;
        BaseActivity page = reachSms();
        assertTrue(((TextView) page.findViewById(ViewIds.PAY_BUTTON)).getText().toString().endsWith("秒"));
        type(page, ViewIds.CAPTCHA_EDIT, gateway.lastSms(PHONE));
        click(page, ViewIds.VERIFY_BUTTON);
        waitFor(() -> !answers.isEmpty());
        assertTrue(answers.get(0), answers.get(0).startsWith("1,true,") && answers.get(0).contains("\"ret_code\":\"0000\""));
        assertTrue(page.isFinishing());
    }

    @Test
    public void unpaidReachesResultPageThenCaller() throws Exception {
        BaseActivity page = reachSms();
        type(page, ViewIds.CAPTCHA_EDIT, gateway.lastSms(PHONE));
        click(page, ViewIds.VERIFY_BUTTON);
        BaseActivity result = nextPage(page);
        assertEquals("支付未完成，订单未付款", ((TextView) result.findViewById(IdRes.resultStatusText)).getText().toString());
        assertEquals(View.GONE, result.findViewById(IdRes.resultServiceCall).getVisibility());
        click(result, IdRes.resultSecondaryButton);
        waitFor(() -> !answers.isEmpty());
        assertTrue(answers.get(0), answers.get(0).contains("\"ret_code\":\"91002\""));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndThePaymentGoesOn() throws Exception {
        BaseActivity page = reachSms();
        String code = gateway.lastSms(PHONE);
        type(page, ViewIds.CAPTCHA_EDIT, code.equals("000000") ? "111111" : "000000");
        click(page, ViewIds.VERIFY_BUTTON);
        waitFor(() -> "短信验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(answers.isEmpty());
        assertEquals(code, gateway.lastSms(PHONE));
    }

    @Test
    public void cardBinLookupFillsTheBank() throws Exception {
        BaseActivity page = startPay(order(""));
        assertEquals("支持3家银行", ((TextView) page.findViewById(ViewIds.SUPPORT_BANK_NUMBER_TEXT)).getText().toString());
        type(page, ViewIds.BANK_CARD_NO_EDIT, "4367421234567890");
        waitFor(() -> page.findViewById(ViewIds.BANK_ROW).getVisibility() == View.VISIBLE);
        assertEquals("建设银行  信用卡", ((TextView) page.findViewById(ViewIds.BANK_INFO_TEXT)).getText().toString());
        assertEquals("4367 4212 3456 7890", ((TextView) page.findViewById(ViewIds.BANK_CARD_NO_EDIT)).getText().toString());
        type(page, ViewIds.BANK_CARD_NO_EDIT, "9999991234567890");
        waitFor(() -> page.findViewById(ViewIds.BANK_DETAIL_ROW).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(ViewIds.BANK_ROW).getVisibility());
    }

    @Test
    public void creditCardGivesTheExtraFieldsTheGatewayAsksFor() throws Exception {
        BaseActivity page = payWithNewCard("4367421234567890");
        waitFor(() -> page.findViewById(ViewIds.CVV_ROW).getVisibility() == View.VISIBLE
                && page.findViewById(ViewIds.VALID_TIME_ROW).getVisibility() == View.VISIBLE);
        assertNull(gateway.lastSms(PHONE));
        click(page, ViewIds.VALID_TIME_TEXT);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.findViewById(IdRes.monthPlus).performClick();
        picker.findViewById(IdRes.yearPlus).performClick();
        findText(picker, "确定").performClick();
        assertEquals("02/2001", ((TextView) page.findViewById(ViewIds.VALID_TIME_TEXT)).getText().toString());
        type(page, ViewIds.CVV_EDIT, "123");
        click(page, ViewIds.PAY_BUTTON);
        waitFor(() -> gateway.lastSms(PHONE) != null);
    }

    @Test
    public void formIsReboundAfterTheExtraFieldsStep() throws Exception {
        BaseActivity page = payWithNewCard("4367421234567890");
        waitFor(() -> page.findViewById(ViewIds.CVV_ROW).getVisibility() == View.VISIBLE);
        type(page, ViewIds.BANK_CARD_NO_EDIT, "436742123456789");
        ViewGroup form = page.findViewById(ViewIds.FORM_LAYOUT);
        assertEquals(form, page.findViewById(ViewIds.ID_VALID_ROW).getParent());
        assertEquals(2, form.indexOfChild(page.findViewById(ViewIds.ID_VALID_ROW)));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.VALID_TIME_ROW).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.CVV_ROW).getVisibility());
    }

    @Test
    public void phoneMismatchLeadsToChangingThePhoneThenPaysOn() throws Exception {
        BaseActivity page = reachSms();
        type(page, ViewIds.BANK_CARD_NO_EDIT, DEBIT_CARD);
        type(page, ViewIds.PHONE_NUMBER_EDIT, "13900139000");
        click(page, ViewIds.PAY_BUTTON);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "您输入的手机号与银行预留手机号不一致"));
        findText(dialog, "修改手机号").performClick();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("13900139000", ((BankCard) intent.getParcelableExtra("intent_extra_bank_card")).bind_mob);

        BaseActivity change = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        type(change, IdRes.cardNoInput, "13900139000");
        click(change, IdRes.smsButton);
        waitFor(() -> gateway.lastSms("13900139000") != null);
        String code = gateway.lastSms("13900139000");
        type(change, IdRes.smsInput, code);
        type(change, IdRes.smsInput, "");
        assertFalse(change.findViewById(IdRes.nextButton).isEnabled());
        type(change, IdRes.smsInput, code);
        click(change, IdRes.nextButton);
        waitFor(change::isFinishing);
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        waitFor(() -> gateway.lastSms("13900139000") != null && !code.equals(gateway.lastSms("13900139000")));
        assertEquals("139 0013 9000", ((TextView) page.findViewById(ViewIds.PHONE_NUMBER_EDIT)).getText().toString());
        assertTrue(answers.isEmpty());
    }
}
