/*
 * Drives the health screens end to end under Robolectric. Each test starts MainActivity, switches
 * it with initView4, and waits for a fragment's RecyclerView to fill. It then taps a row and reads
 * the Intent that Robolectric recorded, and the next activity is built from that same Intent, so
 * extras flow from screen to screen just as the taps put them. Waits calls sit between each step
 * and the assertions that need its loaded rows or text, and the counts, titles and extras asserted
 * are the data each screen must show.
 */
package com.eltero.joker.yangsheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.MainActivity;
import com.eltero.joker.yangsheng.fenlei.JkFenleiActivity;
import com.eltero.joker.yangsheng.fenlei.JkFenleiListActivity;
import com.eltero.joker.yangsheng.fenlei.JkLeixingFragment;
import com.eltero.joker.yangsheng.shouye.JkShouyeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /**
     * Reads a view's text by id. The cast throws ClassCastException if the id names a view that is
     * not a TextView, and a missing view gives null and so a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsThePsychologyArticlesInTwoColumns() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before initView4 runs on them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.initView4();
        JkShouyeFragment home = Waits.shown(main, JkShouyeFragment.class);
        RecyclerView articles = home.RecyclerViewXinwen;
        // The count is asserted only after waitForItems has seen four rows, so a list that fills
        // later than setup still passes.
        Waits.waitForItems(articles, 4);
        assertEquals(4, articles.getAdapter().getItemCount());
        // The layout manager must be a GridLayoutManager, or the cast fails the test. Its span
        // count of 2 is the two columns.
        assertEquals(2, ((GridLayoutManager) articles.getLayoutManager()).getSpanCount());
        assertEquals("心理压力大怎么办", ((TextView) Waits.row(articles, 0).findViewById(R.id.it_sy_miyu)).getText().toString());

        // After the pull, the list must again hold exactly four rows. A refresh that appended
        // instead of replacing would show eight and fail here.
        Waits.pull(home.refreshLayout, 400);
        Waits.waitForItems(articles, 4);
        assertEquals(4, articles.getAdapter().getItemCount());

        // Row 3 is the fourth article. Nothing is really launched, so the started Intent is read
        // back from the shadow and its target and extras are checked.
        Waits.row(articles, 3).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(JkFenleiActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("31", article.getStringExtra("typeId"));
        assertEquals("每天走一万步", article.getStringExtra("typeName"));
    }

    @Test
    public void categoryListsItsArticlesAndAnArticleShowsAllItsParts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.initView4();
        // Tab 1 is the second tab of main.navigation. Its category list must reach three rows
        // before row 1 is tapped.
        Waits.tab(main.navigation, 1);
        JkLeixingFragment categories = Waits.shown(main, JkLeixingFragment.class);
        Waits.waitForItems(categories.RecyclerViewXinwen, 3);
        Waits.row(categories.RecyclerViewXinwen, 1).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("饮食营养", category.getStringExtra("typeName"));

        // The list activity is built from the recorded Intent itself, so it gets exactly the
        // extras that the category row put in.
        JkFenleiListActivity list = Robolectric.buildActivity(JkFenleiListActivity.class, category).setup().get();
        Waits.waitForItems(list.RecyclerViewXinwen, 2);
        assertEquals(2, list.RecyclerViewXinwen.getAdapter().getItemCount());
        Waits.row(list.RecyclerViewXinwen, 0).performClick();
        Intent article = shadowOf(list).getNextStartedActivity();

        JkFenleiActivity screen = Robolectric.buildActivity(JkFenleiActivity.class, article).setup().get();
        // Title, category, time and source are checked only once the content text is non-empty.
        Waits.waitFor(() -> text(screen, R.id.jk_content).length() > 0);
        assertEquals("早餐要吃好", text(screen, R.id.jk_title));
        assertEquals("饮食营养", text(screen, R.id.jk_tname));
        assertEquals("2026-11-03 07:45:00", text(screen, R.id.jk_ctime));
        assertEquals("营养导报", text(screen, R.id.jk_media_name));
        assertTrue(text(screen, R.id.jk_content).startsWith("早餐应有主食"));
    }
}
