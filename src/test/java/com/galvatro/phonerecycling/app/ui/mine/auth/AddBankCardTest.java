package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.support.v7.widget.RecyclerView;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.data.bean.BankInfo;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.AddBankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.field;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddBankCardTest extends AppTestSupport {

    private String phone;

    @Before
    public void setUp() throws Exception {
        phone = login(server, "ocr", "contact");
    }

    @Test
    public void addsACardConfirmedByTheSmsCode() {
        ActivityController<AuthActivity> auth = openAuth();
        AddBankCardActivity screen = enterCard(auth);
        waitUntil(() -> field(root(screen), "请输入短信验证码") != null);
        type(root(screen), "请输入短信验证码", server.smsCode(phone));
        click(root(screen), "确定");
        waitUntil(screen::isFinishing);
        assertEquals("中国工商银行", ApiService.get().bank().blockingFirst().data.bankName);
        auth.destroy();
    }

    @Test
    public void addsACardStraightAwayWhenTheBankAsksNoCode() {
        server.setCardVerify(false);
        ActivityController<AuthActivity> auth = openAuth();
        AddBankCardActivity screen = enterCard(auth);
        waitUntil(screen::isFinishing);
        BankInfo card = ApiService.get().bank().blockingFirst().data;
        assertEquals("**** **** **** 3445", card.bankCard);
        auth.destroy();
    }

    @Test
    public void theBanksAreListedOnceAfterTheListIsRecreated() throws Exception {
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class).setup().recreate().get();
        RecyclerView banks = views(root(list), RecyclerView.class).get(0);
        waitUntil(() -> banks.getAdapter().getItemCount() > 0);
        Thread.sleep(500);
        waitUntil(() -> true);
        assertEquals(6, banks.getAdapter().getItemCount());
    }

    private static AddBankCardActivity enterCard(ActivityController<AuthActivity> auth) {
        AddBankCardActivity screen = openStep(auth.get(), "收款银行卡", AddBankCardActivity.class);
        waitUntil(() -> text(root(screen), "张三") != null);
        click(root(screen), "请选择银行");
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, pick.intent).setup().get();
        waitUntil(() -> text(root(list), "中国工商银行") != null);
        click(root(list), "中国工商银行");
        assertTrue(list.isFinishing());
        shadowOf(screen).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitUntil(() -> text(root(screen), "中国工商银行") != null);
        type(root(screen), "请输入银行卡号", "6222020200112233445");
        click(root(screen), "确定");
        return screen;
    }
}
