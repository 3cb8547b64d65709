/*
 * Walks the launch chain under Robolectric: ActivitySplash must start IndexActivity and finish,
 * IndexActivity must then start MainActivity, and MainActivity must show three tabs with
 * ThShouyeFragment in homeFrameLayout loading at least five stories from the stub server.
 */
package com.eltero.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.MainActivity;
import com.eltero.joker.indexPage.IndexActivity;
import com.eltero.joker.tonghua.shouye.ThShouyeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashReachesMainActivityThroughIndexActivity() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Robolectric records started intents instead of launching them, so each next screen is
        // built by hand from the recorded intent.
        Intent index = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        IndexActivity indexActivity = Robolectric.buildActivity(IndexActivity.class, index).setup().get();
        // Advances the looper five seconds so any delayed start from IndexActivity has run before
        // its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(indexActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Child 1 of the tab bar holds one view per tab.
        assertEquals(3, ((android.view.ViewGroup) activity.navigation.getChildAt(1)).getChildCount());
        ThShouyeFragment home = (ThShouyeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout);
        RecyclerView stories = home.RecyclerViewXinwen;
        Waits.waitForItems(stories, 5);
    }
}
