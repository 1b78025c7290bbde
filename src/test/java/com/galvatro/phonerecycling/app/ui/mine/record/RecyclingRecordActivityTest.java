package com.galvatro.phonerecycling.app.ui.mine.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountRepository;
import unnamed.RefundEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclingRecordActivityTest extends AppTestSupport {
    private static final String PHONE = "13912345678";
    private String token;

    @Before
    public void setUp() {
        keepSession(PHONE, token = server.addUser(PHONE, "secret1"));
    }

    @Test
    public void recordsArePagedAndARecordOpensItsProgress() {
        for (int i = 1; i <= 12; i++) server.addOrder(PHONE, i + "00.00", "Phone " + i, i < 12);
        Activity screen = Robolectric.buildActivity(RecyclingRecordActivity.class).setup().get();
        RecyclerView list = views(root(screen), RecyclerView.class).get(0);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        pullUp(screen);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        layOut(list);
        assertNotNull(text(list, "Phone 12"));
        assertNotNull(text(list, "￥1200.00"));
        text(list.getChildAt(0), "查看进度").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecyclingScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isAssessed", true));
        assertEquals("Phone 12", next.<RecyclingRecord>getParcelableExtra("record").phoneModel);
    }

    @Test
    public void aFailedLoadMoreLoadsThatPageOnTheNextPull() {
        for (int i = 1; i <= 12; i++) server.addOrder(PHONE, i + "00.00", "Phone " + i, true);
        Activity screen = Robolectric.buildActivity(RecyclingRecordActivity.class).setup().get();
        RecyclerView list = views(root(screen), RecyclerView.class).get(0);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        AccountRepository.getInstance().setToken("expired");
        pullUp(screen);
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        AccountRepository.getInstance().setToken(token);
        pullUp(screen);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void noRecordsShowThePlaceholder() {
        Activity screen = Robolectric.buildActivity(RecyclingRecordActivity.class).setup().get();
        waitUntil(() -> text(root(screen), "暂无回收记录!") != null);
    }

    @Test
    public void aRefundRefreshesTheRecords() {
        server.addOrder(PHONE, "900.00", "Phone 1", true);
        Activity screen = Robolectric.buildActivity(RecyclingRecordActivity.class).setup().get();
        RecyclerView list = views(root(screen), RecyclerView.class).get(0);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        server.addOrder(PHONE, "800.00", "Phone 2", true);
        EventBus.getDefault().post(new RefundEvent());
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    private static void pullUp(Activity screen) {
        SmartRefreshLayout refresh = views(root(screen), SmartRefreshLayout.class).get(0);
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 100, 0));
    }
}
