/*
 * Covers the fairy tale screens that MainActivity shows by default: the home story list, a
 * category list reached from the category tab, and the story screen. Lists are filled from the
 * server a page at a time. A pull down refreshes and clears the list first, and a pull up loads
 * the next page and appends it. Intents are taken from the Robolectric shadow and then used to
 * build the next screen, so extras pass from screen to screen the way they would on a device.
 */
package com.eltero.joker.tonghua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.MainActivity;
import com.eltero.joker.tonghua.fenlei.ThFenleiActivity;
import com.eltero.joker.tonghua.fenlei.ThFenleiListActivity;
import com.eltero.joker.tonghua.fenlei.ThLeixingFragment;
import com.eltero.joker.tonghua.shouye.ThShouyeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FairyTaleTest {

    @Test
    public void homeListsStoriesRefreshesLoadsMoreAndOpensAStory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default tab set places ThShouyeFragment in homeFrameLayout, so the fragment can be
        // fetched by its container id.
        ThShouyeFragment home = (ThShouyeFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout);
        RecyclerView stories = home.RecyclerViewXinwen;
        // The first page holds five stories.
        Waits.waitForItems(stories, 5);
        assertEquals(5, stories.getAdapter().getItemCount());

        Waits.pull(home.refreshLayout, 400);
        assertEquals(0, stories.getAdapter().getItemCount());
        Waits.waitForItems(stories, 5);
        assertEquals(5, stories.getAdapter().getItemCount());

        // the second page holds the other three stories
        // scrolled to its end, then pulled up
        Waits.row(stories, 4);
        Waits.pull(home.refreshLayout, -400);
        // After load more the list holds 5 + 3 = 8 stories.
        Waits.waitForItems(stories, 8);
        assertEquals(8, stories.getAdapter().getItemCount());

        Waits.row(stories, 0).performClick();
        Intent story = shadowOf(main).getNextStartedActivity();
        assertEquals(ThFenleiActivity.class.getName(), story.getComponent().getClassName());
        // A home row opens the story screen directly, passing the story's id as typeId and its
        // title as typeName.
        assertEquals("101", story.getStringExtra("typeId"));
        assertEquals("小红帽", story.getStringExtra("typeName"));
    }

    @Test
    public void categoryListsItsStoriesAndAStoryShowsItsContent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.tab(main.navigation, 1);
        ThLeixingFragment categories = Waits.shown(main, ThLeixingFragment.class);
        Waits.waitForItems(categories.RecyclerViewXinwen, 3);
        Waits.row(categories.RecyclerViewXinwen, 1).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("安徒生童话", category.getStringExtra("typeName"));

        // The category intent, whose typeName is 安徒生童话, is reused to start the list screen.
        ThFenleiListActivity list = Robolectric.buildActivity(ThFenleiListActivity.class, category).setup().get();
        Waits.waitForItems(list.RecyclerViewXinwen, 3);
        assertEquals(3, list.RecyclerViewXinwen.getAdapter().getItemCount());
        Waits.pull((SmartRefreshLayout) list.refreshLayout, 400);
        Waits.waitForItems(list.RecyclerViewXinwen, 3);
        assertEquals(3, list.RecyclerViewXinwen.getAdapter().getItemCount());
        // load more asks for page 2, which is empty: the first page is not added again
        Waits.pull((SmartRefreshLayout) list.refreshLayout, -400);
        // The item count does not change in this case, so there is nothing to wait on. The case
        // waits a fixed second for any late append before it checks that the count is still 3.
        long settled = System.currentTimeMillis() + 1000;
        Waits.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(3, list.RecyclerViewXinwen.getAdapter().getItemCount());
        TextView title = Waits.row(list.RecyclerViewXinwen, 1).findViewById(R.id.it_sy_miyu);
        assertEquals("皇帝的新装", title.getText().toString());

        Waits.row(list.RecyclerViewXinwen, 1).performClick();
        Intent story = shadowOf(list).getNextStartedActivity();
        ThFenleiActivity storyScreen = Robolectric.buildActivity(ThFenleiActivity.class, story).setup().get();
        TextView content = storyScreen.findViewById(R.id.jk_content);
        Waits.waitFor(() -> content.getText().length() > 0);
        // The title and category name come through to the story screen. The content must contain
        // the story text with no '<' left in it, so markup has to be removed before the text is
        // shown.
        assertEquals("皇帝的新装", ((TextView) storyScreen.findViewById(R.id.jk_title)).getText().toString());
        assertEquals("安徒生童话", ((TextView) storyScreen.findViewById(R.id.jk_tname)).getText().toString());
        assertTrue(content.getText().toString().contains("他什么也没穿呀！"));
        assertTrue(content.getText().toString().indexOf('<') < 0);
    }
}
