package com.galvatro.phonerecycling.app.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentActivity;
import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordActivity;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import cn.bingoogolapple.bgabanner.BGABanner;
import unnamed.AccountRepository;
import unnamed.HomepageItem;
import unnamed.MinePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PHONE = "13900001111";

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheServersBannerBulletinsPriceAndNotice() {
        server.setNotice("春节期间照常回收");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> texts(tab(main, HomepageItem.class)).containsAll(Arrays.asList("￥8000.00", "手机回收，最高可得8000.00元"))
                && find(tab(main, HomepageItem.class), BGABanner.class).getItemCount() == 2);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("春节期间照常回收"));
    }

    @Test
    public void recycleButtonRoutesByTheUsersState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View recycle = clickable(tab(main, HomepageItem.class));

        recycle.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn();
        recycle.performClick();
        AppTestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        server.finishSteps(PHONE);
        server.review(PHONE, 1, false);
        recycle.performClick();
        AppTestSupport.waitUntil(() -> "用户信息正在审核中".equals(ShadowToast.getTextOfLatestToast()));

        server.review(PHONE, 4, false);
        recycle.performClick();
        AppTestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AssessmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        boolean[] ordered = new boolean[1];
        AccountRepository.getInstance().submitOrderDetail("1000", "7", "Pixel", "64G", "Android").subscribe(r -> ordered[0] = r.isOk());
        AppTestSupport.waitUntil(() -> ordered[0]);
        recycle.performClick();
        AppTestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        android.content.Intent schedule = shadowOf(main).getNextStartedActivity();
        assertEquals(RecyclingScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertNotNull(schedule.getParcelableExtra("record"));
    }

    @Test
    public void mineTabShowsTheLoginPromptOrThePhoneAndOpensTheRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_mine).performClick();
        assertTrue(texts(tab(main, MinePresenter.class)).contains("登录/注册"));

        logIn();
        main.findViewById(R.id.nav_homepage).performClick();
        main.findViewById(R.id.nav_mine).performClick();
        AppTestSupport.waitUntil(() -> texts(tab(main, MinePresenter.class)).contains(PHONE));
        click(tab(main, MinePresenter.class), "回收记录");
        assertEquals(RecyclingRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndAnEqualOneDoesNot() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitUntil(() -> true);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !texts(shown.getWindow().getDecorView()).contains("更新版本: 1.2"));

        server.setLatestVersion(13, "1.3", "修复已知问题");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新版本: 1.3"));
    }

    private void logIn() {
        AccountRepository account = AccountRepository.getInstance();
        account.setToken(server.addUser(PHONE, "secret1"));
        account.setPhone(PHONE);
        account.setLoggedIn(true);
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View root) {
        if (root instanceof TextView && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        for (TextView view : textViews(root, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root, new ArrayList<>())) texts.add(view.getText().toString());
        return texts;
    }

    private static List<TextView> textViews(View view, List<TextView> into) {
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textViews(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
