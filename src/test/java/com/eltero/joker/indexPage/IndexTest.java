/*
 * Covers the splash screen IndexActivity and the guide IndexsActivity. The splash label starts at
 * 跳过, counts down once a second on a real Timer, and then hides. Tapping the label opens
 * MainActivity at once, and the delayed open that would otherwise follow must not fire after a tap
 * or after the screen is left. The guide marks itself as seen in the shared preferences, pages
 * through three views and shows its enter button only on the last one.
 */
package com.eltero.joker.indexPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.joker.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Test
    public void labelCountsDownASecondApartThenHides() throws Exception {
        IndexActivity splash = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView label = splash.findViewById(R.id.tv);
        // the countdown runs on a real Timer: watch the label change
        List<String> shown = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (label.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            String text = label.getText().toString();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text)) {
                shown.add(text);
                times.add(System.currentTimeMillis());
            }
        }
        assertEquals(Arrays.asList("跳过", "跳过 2", "跳过 1", "跳过 0", "跳过 -1"), shown);
        assertEquals(View.GONE, label.getVisibility());
        // Gaps are checked from the third entry on, so the step from 跳过 to 跳过 2 is not timed. Each
        // later step must come more than 700 ms after the one before it.
        for (int i = 2; i < times.size(); i++) {
            assertTrue(times.get(i) - times.get(i - 1) > 700);
        }
    }

    @Test
    public void tappingTheLabelOpensMainOnceWithTheExtras() {
        IndexActivity splash = Robolectric.buildActivity(IndexActivity.class).setup().get();
        splash.findViewById(R.id.tv).performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // With no stored version data, the extras are version "0" and an empty versionInfo.
        assertEquals("0", main.getStringExtra("version"));
        assertEquals("", main.getStringExtra("versionInfo"));
        assertTrue(splash.isFinishing());
        // Six seconds of virtual time covers the delayed open. Nothing more may be queued, because
        // the tap already opened main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheDelayRunsOutOpensNothing() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().onBackPressed();
        // The screen is backed out of and torn down fully before the delay runs out, so the
        // delayed open must not run.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void guideShowsEnterOnItsLastPageAndIsMarkedSeen() {
        IndexsActivity guide = Robolectric.buildActivity(IndexsActivity.class).setup().get();
        assertTrue(MainApplication.mSharedPreferences.readIsGuide());
        ViewPager pager = guide.findViewById(R.id.MainPageS);
        View enter = guide.findViewById(R.id.tv_InMain);
        // The pager has three pages, indexes 0 to 2, and enter shows only on index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
