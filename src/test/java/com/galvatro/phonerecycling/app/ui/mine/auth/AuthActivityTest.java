package com.galvatro.phonerecycling.app.ui.mine.auth;

import android.view.View;

import com.galvatro.phonerecycling.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiService;

import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.done;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.login;
import static com.galvatro.phonerecycling.app.ui.mine.auth.AuthTests.openAuth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends AppTestSupport {

    @Test
    public void showsTheServersStepsAndOpensThemInOrder() {
        login(server, "ocr");
        ActivityController<AuthActivity> auth = openAuth();
        View root = root(auth.get());
        assertTrue(done(root, "身份认证"));
        assertFalse(done(root, "紧急联系人"));
        assertFalse(done(root, "淘宝认证"));

        click(root, "手机运营商");
        assertEquals("请先进行紧急联系人认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth.get()).getNextStartedActivity());
        auth.destroy();
    }

    @Test
    public void aRejectedReviewShowsItsStateAndLocksTheSteps() {
        server.review(login(server, "ocr"), 3, false);
        ActivityController<AuthActivity> auth = openAuth();
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的资料审核未通过"));
        assertNull(text(root(auth.get()), "提交审核"));
        click(root(auth.get()), "紧急联系人");
        assertEquals("48小时后可提交新的资料，请耐心等待。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth.get()).getNextStartedActivity());
        auth.destroy();
    }

    @Test
    public void submitsTheFinishedProfileForAudit() {
        login(server, "ocr", "contact");
        ActivityController<AuthActivity> auth = openAuth();
        click(root(auth.get()), "提交审核");
        assertEquals("请将必填资料全部提交，才能进行审核", ShadowToast.getTextOfLatestToast());
        auth.destroy();

        login(server, "ocr", "contact", "bank", "mno", "job");
        auth = openAuth();
        click(root(auth.get()), "提交审核");
        waitUntil(() -> "资料已提交，审核通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, ApiService.get().bindInfo().blockingFirst().data.checkState);
        auth.destroy();
    }
}
