package com.galvatro.phonerecycling.app.ui.homepage.assessment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.xiangyou.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AssessmentActivityTest extends AppTestSupport {

    @Test
    public void checksThenLeadsToTheApplicationWithThePrice() {
        Activity screen = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        View button = text(root(screen), "立即回收");
        assertFalse(button.isEnabled());
        waitUntil(button::isEnabled);
        assertEquals("已检测", ((TextView) screen.findViewById(R.id.tv_item7)).getText().toString());
        button.performClick();
        Intent next = started(screen);
        assertEquals(RecyclingScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000.00", next.getStringExtra("price"));
        assertEquals("7", next.getStringExtra("duration"));
        assertTrue(next.getBooleanExtra("isAssessed", false));
        assertTrue(screen.isFinishing());
    }
}
