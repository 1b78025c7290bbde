package com.galvatro.phonerecycling.app.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.login.password.ChangePasswordActivity;
import com.galvatro.phonerecycling.app.ui.login.register.RegisterActivity;
import com.galvatro.phonerecycling.app.ui.mine.help.HelpCenterActivity;
import com.galvatro.phonerecycling.app.ui.mine.setting.SettingsActivity;
import com.galvatro.phonerecycling.app.ui.protocol.ProtocolActivity;
import com.galvatro.xiangyou.app.R;

import io.github.evnerio.widget.LabelEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AccountRepository;
import unnamed.ApiService;
import unnamed.LogoutEvent;
import unnamed.PartnerRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens, each opened as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestSupport {

    private static final String PHONE = "13800138000";

    private final AccountRepository account = AccountRepository.getInstance();

    @Test
    public void registerFromLoginScreenLogsTheNewPhoneIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Toolbar) login.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_register, 0);
        Activity register = open(login, RegisterActivity.class);

        List<EditText> edits = views(root(register), EditText.class);
        edits.get(0).setText(PHONE);
        click(root(register), "获取验证码");
        waitUntil(() -> server.smsCode(PHONE) != null);
        edits.get(1).setText(server.smsCode(PHONE));
        edits.get(2).setText("secret1");
        click(root(register), "注册");

        waitUntil(register::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(account.isLoggedIn());
        assertEquals(PHONE, account.getPhone());
        assertEquals(1, ApiService.get().login(PHONE, "secret1", null).blockingFirst().code);
    }

    @Test
    public void aRefusedCodeRequestLeavesTheCodeButtonFree() {
        registerOnServer("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Toolbar) login.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_register, 0);
        Activity register = open(login, RegisterActivity.class);
        views(root(register), EditText.class).get(0).setText(PHONE);
        TextView codeButton = click(root(register), "获取验证码");
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void passwordLoginKeepsTheSessionAndAWrongPasswordShowsTheServersMessage() {
        registerOnServer("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = page(login, 1);

        fillPasswordPage(page, "secret2");
        click(page, "登录");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(account.isLoggedIn());

        fillPasswordPage(page, "secret1");
        click(page, "登录");
        waitUntil(login::isFinishing);
        assertTrue(account.isLoggedIn());
        assertEquals(PHONE, account.getPhone());
        // the kept token is the one the server honours
        assertEquals(1, ApiService.get().bindInfo().blockingFirst().code);
    }

    @Test
    public void codeLoginSendsTheCodeCountsDownAndLogsIn() {
        registerOnServer("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = login.findViewById(R.id.view_pager);
        page(login, 1);
        click(page(login, 1), "验证码登录");
        assertEquals(0, pager.getCurrentItem());

        View page = page(login, 0);
        List<EditText> edits = views(page, EditText.class);
        edits.get(0).setText(PHONE);
        TextView codeButton = click(page, "获取验证码");
        waitUntil(() -> codeButton.getText().toString().startsWith("重新发送"));
        assertFalse(codeButton.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        edits.get(1).setText(server.smsCode(PHONE));
        click(page, "登录");
        waitUntil(login::isFinishing);
        assertTrue(account.isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        registerOnServer("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(page(login, 1), "忘记密码");
        Activity reset = open(login, ChangePasswordActivity.class);

        List<EditText> edits = views(root(reset), EditText.class);
        edits.get(0).setText(PHONE);
        TextView codeButton = click(root(reset), "获取验证码");
        waitUntil(() -> !codeButton.isEnabled());
        edits.get(1).setText(server.smsCode(PHONE));
        edits.get(2).setText("newpass1");
        click(root(reset), "确定");
        waitUntil(reset::isFinishing);

        View page = page(login, 1);
        fillPasswordPage(page, "newpass1");
        click(page, "登录");
        waitUntil(login::isFinishing);
        assertTrue(account.isLoggedIn());
    }

    @Test
    public void theResetFormsLabelKeepsTheTypedTextAsItIsAndStaysInView() {
        Activity reset = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        LabelEditText phone = views(root(reset), LabelEditText.class).get(0);
        float textSize = phone.getTextSize();
        int textStart = phone.getCompoundPaddingLeft();
        List<Float> labelXs = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(phone.getWidth(), phone.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if ("手机号".equals(text)) {
                    labelXs.add(x);
                }
            }
        };
        phone.draw(canvas);
        assertEquals(textSize, phone.getTextSize(), 0f);
        assertEquals(textStart, phone.getCompoundPaddingLeft());

        phone.setPadding(phone.getPaddingLeft(), phone.getPaddingTop(), phone.getPaddingRight(), phone.getPaddingBottom());
        assertEquals(textStart, phone.getCompoundPaddingLeft());

        phone.scrollTo(30, 0);
        phone.draw(canvas);
        assertEquals(labelXs.get(0), labelXs.get(1) - 30, 0f);
    }

    @Test
    public void logoutKeepsPartnerIdAndGuidedFlag() {
        PartnerRepository partner = PartnerRepository.getInstance();
        partner.setPartnerId("partner-7");
        partner.setHasGuided(true);
        keepSession(PHONE, "t");
        List<Object> events = new ArrayList<>();
        Object subscriber = new LogoutSubscriber(events);
        EventBus.getDefault().register(subscriber);

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(texts(root(settings)).contains("版本号    1.2"));
        click(root(settings), "关于我们");
        assertEquals(23, shadowOf(settings).getNextStartedActivity().getIntExtra("type", 0));
        click(root(settings), "退出登录");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(subscriber);

        assertTrue(settings.isFinishing());
        assertEquals(1, events.size());
        assertFalse(account.isLoggedIn());
        assertEquals("", account.getPhone());
        assertEquals("partner-7", partner.getPartnerId());
        assertTrue(partner.isGuided());
    }

    @Test
    public void agreementPageAndHelpCenterLoadTheirUrls() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(root(login), "登录即表示同意《用户服务协议》");
        Activity protocol = open(login, ProtocolActivity.class);
        WebView webView = protocol.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(server.url() + "pages/agreement/7", shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户服务协议", ((TextView) protocol.findViewById(R.id.title)).getText().toString());

        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        WebView helpView = help.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(helpView).getLastLoadedUrl() != null);
        assertEquals(server.url() + "pages/help", shadowOf(helpView).getLastLoadedUrl());
    }

    public static class LogoutSubscriber {
        private final List<Object> events;

        LogoutSubscriber(List<Object> events) {
            this.events = events;
        }

        @Subscribe
        public void onLogout(LogoutEvent event) {
            events.add(event);
        }
    }

    private void registerOnServer(String password) {
        ApiService.get().sendSms(PHONE, "register").blockingFirst();
        ApiService.get().register(PHONE, password, server.smsCode(PHONE), "").blockingFirst();
    }

    private static void fillPasswordPage(View page, String password) {
        List<EditText> edits = views(page, EditText.class);
        edits.get(0).setText(PHONE);
        edits.get(1).setText(password);
    }

    /** Swipes the login pager to a page and gives that page's view. */
    private static View page(LoginActivity login, int position) {
        ViewPager pager = login.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }
}
