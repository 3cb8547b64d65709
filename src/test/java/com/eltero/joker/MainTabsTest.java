/*
 * Checks the bottom navigation of MainActivity. Switching tabs hides the previous fragment in
 * homeFrameLayout and shows the chosen one, and each call to initView, initView4 or initView6
 * stacks another tab set over the earlier ones. Back must be pressed twice to exit. The cases get
 * the fragment of a given class through Waits.shown and keep the same instances across switches,
 * so their hidden flags can be compared.
 */
package com.eltero.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.my.MyFragment;
import com.eltero.joker.tonghua.fenlei.ThLeixingFragment;
import com.eltero.joker.tonghua.shouye.ThShouyeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsShowOneFragmentAtATime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The story home fragment is the first tab at start. Later switches reuse this instance
        // instead of creating a new one.
        Fragment home = Waits.shown(main, ThShouyeFragment.class);
        assertFalse(home.isHidden());

        Waits.tab(main.navigation, 1);
        Fragment categories = Waits.shown(main, ThLeixingFragment.class);
        assertTrue(home.isHidden());
        assertFalse(categories.isHidden());

        Waits.tab(main.navigation, 2);
        Fragment my = Waits.shown(main, MyFragment.class);
        assertTrue(categories.isHidden());
        assertFalse(my.isHidden());

        Waits.tab(main.navigation, 0);
        Waits.shown(main, ThShouyeFragment.class);
        assertFalse(home.isHidden());
        assertTrue(my.isHidden());
    }

    @Test
    public void eachTabSetCoversTheSetsPlacedBeforeIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.tab(main.navigation, 1);
        main.initView();
        Waits.tab(main.navigation, 1);
        main.initView4();
        Waits.tab(main.navigation, 1);
        main.initView6();
        Waits.tab(main.navigation, 1);
        // There are four sets: the one built at start, then those from initView, initView4 and
        // initView6. Each is opened on its first tab and then switched to tab 1, which leaves 4 ×
        // 2 = 8 fragments in homeFrameLayout.
        Waits.shown(main, MyFragment.class);
        int placed = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != R.id.homeFrameLayout) {
                continue;
            }
            placed++;
            View root = fragment.getView();
            // Every placed fragment needs an opaque background and a clickable root. A set stacked
            // on top then hides the sets beneath it and takes their touches instead of passing
            // them through.
            assertEquals(0xFF, ((ColorDrawable) root.getBackground()).getAlpha());
            assertTrue(root.isClickable());
        }
        assertEquals(8, placed);
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (it returns true) and only shows a toast. The second press
        // finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
