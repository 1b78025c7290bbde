package com.galvatro.phonerecycling.app.ui.splash;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.guide.GuideActivity;
import com.galvatro.phonerecycling.app.ui.main.MainActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PartnerRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsStraightToMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        allowPermissions(splash);
        Activity guide = next(splash);
        assertTrue(guide instanceof GuideActivity);
        assertEquals("phonerecycling", PartnerRepository.getInstance().getPartnerId());

        ViewPager pager = guide.findViewById(R.id.view_pager);
        View enter = ((ViewGroup) pager.getParent()).getChildAt(1);
        assertFalse(enter.isEnabled());
        pager.setCurrentItem(2);
        assertTrue(enter.isEnabled());
        enter.performClick();
        assertTrue(next(guide) instanceof MainActivity);
        assertTrue(PartnerRepository.getInstance().isGuided());

        Activity secondRun = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(next(secondRun) instanceof MainActivity);
    }

    @Test
    public void failedPartnerFetchStaysOnTheSplashWithTheServersMessage() throws Exception {
        server.setPartnerId(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取合作伙伴号失败", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1200);
        waitUntil(() -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }
}
