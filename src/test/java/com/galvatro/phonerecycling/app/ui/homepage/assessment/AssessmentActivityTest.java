package com.galvatro.phonerecycling.app.ui.homepage.assessment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.BackendServer;

import static com.galvatro.phonerecycling.app.AppTestSupport.startBackend;
import static com.galvatro.phonerecycling.app.AppTestSupport.waitUntil;
import static com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssessmentActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checksThenLeadsToTheApplicationWithThePrice() {
        Activity screen = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        View button = text(screen.getWindow().getDecorView(), "立即回收");
        assertFalse(button.isEnabled());
        waitUntil(button::isEnabled);
        assertEquals("已检测", ((TextView) screen.findViewById(R.id.tv_item7)).getText().toString());
        button.performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(RecyclingScheduleActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1000.00", next[0].getStringExtra("price"));
        assertEquals("7", next[0].getStringExtra("duration"));
        assertTrue(next[0].getBooleanExtra("isAssessed", false));
        assertTrue(screen.isFinishing());
    }
}
