package com.galvatro.phonerecycling.app.ui.main;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.homepage.assessment.AssessmentActivity;
import com.galvatro.phonerecycling.app.ui.login.LoginActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordActivity;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.bingoogolapple.bgabanner.BGABanner;
import unnamed.AccountRepository;
import unnamed.HomepageItem;
import unnamed.MinePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    private static final String PHONE = "13900001111";

    @Test
    public void homeTabShowsTheServersBannerBulletinsPriceAndNotice() {
        server.setNotice("春节期间照常回收");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(tab(main, HomepageItem.class)).containsAll(Arrays.asList("￥8000.00", "手机回收，最高可得8000.00元"))
                && views(tab(main, HomepageItem.class), BGABanner.class).get(0).getItemCount() == 2);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("春节期间照常回收"));
    }

    @Test
    public void recycleButtonRoutesByTheUsersState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View recycle = views(tab(main, HomepageItem.class), TextView.class).stream().filter(View::hasOnClickListeners).findFirst().get();

        recycle.performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        keepSession(PHONE, server.addUser(PHONE, "secret1"));
        recycle.performClick();
        assertEquals(AuthActivity.class.getName(), started(main).getComponent().getClassName());

        server.finishSteps(PHONE);
        server.review(PHONE, 1, false);
        recycle.performClick();
        waitUntil(() -> "用户信息正在审核中".equals(ShadowToast.getTextOfLatestToast()));

        server.review(PHONE, 4, false);
        recycle.performClick();
        assertEquals(AssessmentActivity.class.getName(), started(main).getComponent().getClassName());

        boolean[] ordered = new boolean[1];
        AccountRepository.getInstance().submitOrderDetail("1000", "7", "Pixel", "64G", "Android").subscribe(r -> ordered[0] = r.isOk());
        waitUntil(() -> ordered[0]);
        recycle.performClick();
        android.content.Intent schedule = started(main);
        assertEquals(RecyclingScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertNotNull(schedule.getParcelableExtra("record"));
    }

    @Test
    public void mineTabShowsTheLoginPromptOrThePhoneAndOpensTheRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_mine).performClick();
        assertTrue(texts(tab(main, MinePresenter.class)).contains("登录/注册"));

        keepSession(PHONE, server.addUser(PHONE, "secret1"));
        main.findViewById(R.id.nav_homepage).performClick();
        main.findViewById(R.id.nav_mine).performClick();
        waitUntil(() -> texts(tab(main, MinePresenter.class)).contains(PHONE));
        click(tab(main, MinePresenter.class), "回收记录");
        assertEquals(RecyclingRecordActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void tabsStillSwitchAfterTheScreenIsRecreated() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        main.findViewById(R.id.nav_mine).performClick();
        assertTrue(tab(main, MinePresenter.class).isShown());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndAnEqualOneDoesNot() {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> server.versionChecks() == 1);

        server.setLatestVersion(13, "1.3", "修复已知问题");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新版本: 1.3"));
        // the equal version was answered before the newer one was asked for
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> texts(d.getWindow().getDecorView()).contains("更新版本: 1.2")));
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }
}
