package com.zenbevio.secure;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.ViewIds;
import com.zenbevio.secure.util.PayInfoLoader;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import android.widget.ListView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BoundCardPayTest extends PaySdkTestBase {
    @Test
    public void secondPaymentUsesTheCardBoundByTheFirst() throws Exception {
        payOnceWithNewCard();
        paid = true;
        new unnamed.SecurePayer().startPay(order(""), (what, ok, json) -> answers.add(json), 1, merchant);
        BaseActivity bankList = nextPage(nextPage(merchant));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySelectSmsDialog
                && ((PaySelectSmsDialog) ShadowDialog.getLatestDialog()).mSmsSendInfo.getVisibility() == View.VISIBLE);
        PaySelectSmsDialog dialog = (PaySelectSmsDialog) ShadowDialog.getLatestDialog();
        assertTrue(findText(dialog.getWindow().getDecorView(), "工商银行 储蓄卡 (0123)") != null);
        assertEquals(String.format("验证码已发送至%s", "**** **** **** 0123"), dialog.mSmsSendInfo.getText().toString());
        dialog.mAuthCodeEdit.setText(gateway.lastSms(PHONE));
        dialog.mConfirmBtn.performClick();
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.get(1), answers.get(1).contains("\"ret_code\":\"0000\""));
        assertTrue(bankList.isFinishing());
    }

    @Test
    public void tokenPaymentPaysWithTheTokensCard() throws Exception {
        int key = payOnceWithNewCard();
        String token = PayInfoLoader.getPayInfo(key).getBasicInfo().token;
        paid = true;
        new unnamed.SecurePayer().startPay(order(",'token':'" + token + "'"), (what, ok, json) -> answers.add(json), 1, merchant);
        assertEquals("TokenPay", nextPage(merchant).getIntent().getStringExtra("activity_proxy"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySmsDialogPreCard);
        PaySmsDialogPreCard dialog = (PaySmsDialogPreCard) ShadowDialog.getLatestDialog();
        assertEquals("0123", dialog.mBankCard.cardno);
        dialog.mAuthCodeEdit.setText(gateway.lastSms(PHONE));
        dialog.mConfirmBtn.performClick();
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.get(1), answers.get(1).contains("\"ret_code\":\"0000\""));
    }

    @Test
    public void cardIsUnboundFromCardManagement() throws Exception {
        payOnceWithNewCard();
        new unnamed.SecurePayer().pay(order(""), (what, ok, json) -> answers.add(json), 1, merchant, "2", false);
        BaseActivity bankList = nextPage(nextPage(merchant));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySelectSmsDialog);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "管理银行卡").performClick();
        BaseActivity manage = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(bankList).getNextStartedActivityForResult().intent).setup().get();
        ListView list = manage.findViewById(IdRes.cardListView);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定").performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定").performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
    }
}
