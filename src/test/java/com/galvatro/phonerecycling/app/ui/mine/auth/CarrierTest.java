package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.content.Intent;

import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.mine.auth.mno.MNOActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.mno.forget.ForgetMNOPasswordActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.done;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.field;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarrierTest extends AppTestSupport {

    private String phone;
    private ActivityController<AuthActivity> auth;

    @Before
    public void setUp() throws Exception {
        phone = login(server, "ocr", "contact", "bank");
        auth = openAuth();
        // the auth center hands the user to the carrier check once their info has loaded
        waitUntil(() -> BqsCrawlerCloudSDK.getParams() != null && phone.equals(BqsCrawlerCloudSDK.getParams().getMobile()));
    }

    @After
    public void tearDown() {
        auth.destroy();
    }

    @Test
    public void logsInWithServicePasswordAndSmsCodeAndMarksTheStepDone() {
        MNOActivity screen = openStep(auth.get(), "手机运营商", MNOActivity.class);
        assertEquals(phone, text(root(screen), phone).getText().toString());
        assertNull(field(root(screen), "请输入短信验证码"));
        type(root(screen), "请输入服务密码", "135790");
        click(root(screen), "提交");
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        waitUntil(() -> field(root(screen), "请输入短信验证码") != null);
        type(root(screen), "请输入短信验证码", lastSms());
        click(root(screen), "提交");
        waitUntil(screen::isFinishing);
        waitUntil(() -> done(root(auth.get()), "手机运营商"));
    }

    @Test
    public void aTelecomNumberPassesTheCarriersSecondSmsCheck() {
        auth.destroy();
        phone = "189" + phone.substring(3);
        keepSession(phone, server.addUser(phone, "secret1"));
        server.finishSteps(phone, "ocr", "contact", "bank");
        auth = openAuth();
        waitUntil(() -> phone.equals(BqsCrawlerCloudSDK.getParams().getMobile()));
        MNOActivity screen = openStep(auth.get(), "手机运营商", MNOActivity.class);
        type(root(screen), "请输入服务密码", "135790");
        click(root(screen), "提交");
        waitUntil(() -> field(root(screen), "请输入短信验证码") != null);
        type(root(screen), "请输入短信验证码", lastSms());
        click(root(screen), "提交");
        // the carrier asks for its second check: the service password is done with, the check's code is asked for
        waitUntil(() -> field(root(screen), "请输入服务密码") == null);

        String code = lastSms();
        type(root(screen), "请输入短信验证码", String.format(Locale.ROOT, "%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        click(root(screen), "提交");
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(root(screen), "请输入短信验证码", code);
        click(root(screen), "提交");
        waitUntil(screen::isFinishing);
        waitUntil(() -> done(root(auth.get()), "手机运营商"));
    }

    @Test
    public void showsTheCarriersRefusal() {
        MNOActivity screen = openStep(auth.get(), "手机运营商", MNOActivity.class);
        type(root(screen), "请输入服务密码", "1357");
        click(root(screen), "提交");
        assertEquals("服务密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(field(root(screen), "请输入短信验证码"));
    }

    @Test
    public void forgottenPasswordDialsOrOpensTheChosenCarrier() {
        MNOActivity screen = openStep(auth.get(), "手机运营商", MNOActivity.class);
        click(root(screen), "忘记密码");
        ForgetMNOPasswordActivity forget = open(screen, ForgetMNOPasswordActivity.class);
        forget.findViewById(R.id.tab2).performClick();
        click(root(forget), "拨打");
        Intent dial = shadowOf(forget).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10010", dial.getDataString());
        click(root(forget), "打开");
        assertEquals("https://www.10010.com", shadowOf(forget).getNextStartedActivity().getDataString());
    }

    /** The code of the carrier's last SMS. */
    private static String lastSms() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("BqsCrawler");
        String message = sms.get(sms.size() - 1).msg;
        return message.substring(message.length() - 6);
    }
}
