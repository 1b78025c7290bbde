package com.galvatro.phonerecycling.app.ui.mine.auth;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.data.bean.SocialInfo;
import com.galvatro.phonerecycling.app.ui.mine.auth.social.SocialInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.done;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openStep;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SocialInfoTest extends AppTestSupport {

    @Before
    public void setUp() throws Exception {
        login(server, "ocr", "contact", "bank", "mno", "job");
    }

    @Test
    public void savesWechatAndQq() {
        ActivityController<AuthActivity> auth = openAuth();
        SocialInfoActivity screen = openStep(auth.get(), "社交信息", SocialInfoActivity.class);
        type(root(screen), "请输入微信号", "zhangsan_wx");
        type(root(screen), "请输入QQ号", "10001");
        click(root(screen), "提交");
        waitUntil(screen::isFinishing);

        SocialInfo saved = ApiService.get().social().blockingFirst().data;
        assertEquals("zhangsan_wx", saved.wechat);
        assertEquals("10001", saved.qq);
        waitUntil(() -> done(root(auth.get()), "社交信息"));
        auth.destroy();
    }
}
