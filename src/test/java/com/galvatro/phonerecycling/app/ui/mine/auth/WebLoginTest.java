package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.webkit.WebView;
import android.widget.EditText;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.mine.auth.alipay.AlipayActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.done;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebLoginTest extends AppTestSupport {

    private ActivityController<AuthActivity> auth;

    @Before
    public void setUp() throws Exception {
        login(server, "ocr", "contact", "bank", "mno", "job");
        auth = openAuth();
    }

    @After
    public void tearDown() {
        auth.destroy();
    }

    @Test
    public void aLoginInTheLoginViewMarksTheStepDone() {
        AlipayActivity screen = openStep(auth.get(), "支付宝认证", AlipayActivity.class);
        List<EditText> form = views(screen.findViewById(R.id.login_view), EditText.class);
        form.get(0).setText("zhangsan@example.com");
        form.get(1).setText("123");
        click(root(screen), "登录");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        form.get(1).setText("secret123");
        click(root(screen), "登录");
        waitUntil(screen::isFinishing);
        waitUntil(() -> done(root(auth.get()), "支付宝认证"));
    }

    @Test
    public void zhimaLoadsTheServersAuthorisationPage() {
        ZhiMaActivity screen = openStep(auth.get(), "芝麻信用", ZhiMaActivity.class);
        WebView page = screen.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "zhima?token="));
    }
}
