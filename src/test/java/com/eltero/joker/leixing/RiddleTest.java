/*
 * Covers the riddle screens against the server at MainApplication.HOST. These are the home list of
 * random riddles with tap-to-answer, pull to refresh and pull to load more; the types grid that
 * opens FenleiActivity with a typeId and typeName; and FenleiActivity, which pages one riddle at a
 * time. FenleiActivity keeps its position in page, the server page it has fetched up to in
 * pageCount, and the count of riddles it holds in pageCountj. That count is 20 per server page, so
 * it reaches 40 after the second page arrives. firstTitle reads a page straight from the server so
 * that the screen can be compared with it.
 */
package com.eltero.joker.leixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.MainActivity;
import com.eltero.joker.shouye.ShouyeFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RiddleTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click lets work that the click posted to the main looper run before the
     * screen is read.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static FenleiActivity openType(String typeId) {
        Intent intent = new Intent().putExtra("typeId", typeId).putExtra("typeName", "动物谜语");
        FenleiActivity screen = Robolectric.buildActivity(FenleiActivity.class, intent).setup().get();
        // Paging and answering act on loaded riddles, so the helper returns only once pageCountj
        // is above zero.
        Waits.waitFor(() -> screen.pageCountj > 0);
        return screen;
    }

    @Test
    public void homeListsRandomRiddlesShowsAnAnswerRefreshesAndLoadsMore() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.initView();
        ShouyeFragment home = Waits.shown(main, ShouyeFragment.class);
        RecyclerView riddles = home.RecyclerViewXinwen;
        // Each home load brings ten riddles: the list holds 10 after the first request and 20
        // after one load more.
        Waits.waitForItems(riddles, 10);
        TextView answer = Waits.row(riddles, 0).findViewById(R.id.it_sy_daan);
        assertEquals("", answer.getText().toString());
        // Answers stay empty until a row is tapped, and tapping row 0 fills its it_sy_daan.
        Waits.row(riddles, 0).performClick();
        assertNotEquals("", answer.getText().toString());
        // scrolled down, the row views are reused for riddles whose answers were never asked for
        while (riddles.canScrollVertically(1)) {
            riddles.scrollBy(0, 20);
            for (int i = 0; i < riddles.getChildCount(); i++) {
                View row = riddles.getChildAt(i);
                // Position 0 is skipped because its answer was revealed. Any other row that reuses
                // a view must have had its answer text cleared when it was bound.
                if (riddles.getChildAdapterPosition(row) > 0) {
                    assertEquals("", ((TextView) row.findViewById(R.id.it_sy_daan)).getText().toString());
                }
            }
        }

        // Bringing row 0 back into view puts the list at its top, so the downward pull counts as a
        // refresh.
        Waits.row(riddles, 0);
        Waits.pull(home.refreshLayout, 400);
        // Refresh empties the list at once, before the new request returns.
        assertEquals(0, riddles.getAdapter().getItemCount());
        // a scroll before the new riddles arrive asks for no row that is gone
        riddles.scrollBy(0, 300);
        Waits.waitForItems(riddles, 10);
        // Row 9 is the last of ten, so showing it puts the list at its end and the upward pull
        // triggers load more.
        Waits.row(riddles, 9);
        Waits.pull(home.refreshLayout, -400);
        Waits.waitForItems(riddles, 20);
        assertEquals(20, riddles.getAdapter().getItemCount());

        // left and come back to, the page keeps what it has loaded
        controller.pause().stop().restart().resume();
        assertEquals(20, riddles.getAdapter().getItemCount());
    }

    @Test
    public void typesGridOpensATypeAndATypeWithoutRiddlesSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.initView();
        Waits.tab(main.navigation, 1);
        LeixingFragment types = Waits.shown(main, LeixingFragment.class);
        Waits.waitForItems(types.RecyclerViewXinwen, 4);
        // Row 3 is the fourth type, whose extras are typeId 4 and typeName 成语谜语.
        Waits.row(types.RecyclerViewXinwen, 3).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FenleiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("typeId"));
        assertEquals("成语谜语", intent.getStringExtra("typeName"));

        Intent none = new Intent().putExtra("typeId", "4").putExtra("typeName", "成语谜语");
        FenleiActivity empty = Robolectric.buildActivity(FenleiActivity.class, none).setup().get();
        // the answer asked for before any riddle is there
        tap(empty, R.id.cm_page_daan);
        assertEquals("当前为最后一页", ShadowToast.getTextOfLatestToast());
        Waits.waitFor(() -> empty.pageCountj > 0);
        // A type with no riddles shows a placeholder text and hides the paging row cm_LL.
        assertEquals("敬请期待！", text(empty, R.id.cm_info));
        assertEquals(View.GONE, empty.findViewById(R.id.cm_LL).getVisibility());
    }

    @Test
    public void pagingMovesOneRiddleAndShowsTheAnswer() {
        FenleiActivity screen = openType("2");
        String first = text(screen, R.id.cm_info);
        assertNotEquals("", first);
        tap(screen, R.id.cm_page_s);
        // Going back from index 0 stays on index 0 and shows the first-page toast.
        assertEquals("当前为第一页", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.cm_page_daan);
        assertNotEquals("", text(screen, R.id.cm_info_daan));
        tap(screen, R.id.cm_page_x);
        assertNotEquals(first, text(screen, R.id.cm_info));
        // Moving to the next riddle clears the answer that was shown.
        assertEquals("", text(screen, R.id.cm_info_daan));
        tap(screen, R.id.cm_page_s);
        assertEquals(first, text(screen, R.id.cm_info));
    }

    @Test
    public void walkingPastIndexFifteenBringsTheNextPage() throws Exception {
        FenleiActivity screen = openType("2");
        int startPage = screen.pageCount;
        // Fifteen steps from index 0 reach index 15, which fetches the next server page. After
        // that page arrives, the screen holds 40 riddles and pageCount has gone up by one.
        for (int i = 0; i < 15; i++) {
            tap(screen, R.id.cm_page_x);
        }
        Waits.waitFor(() -> screen.pageCountj == 40);
        assertEquals(startPage + 1, screen.pageCount);
        for (int i = 0; i < 5; i++) {
            tap(screen, R.id.cm_page_x);
        }
        // Five more steps reach index 20, the first riddle of the second page. Its text must match
        // that page's first title and differ from the first page's first title.
        assertEquals(20, screen.page);
        assertEquals(firstTitle("2", startPage + 1), text(screen, R.id.cm_info));
        assertNotEquals(firstTitle("2", startPage), text(screen, R.id.cm_info));
        assertFalse(screen.isFinishing());
    }

    /** The first riddle of a page, asked of the stub server directly. */
    private static String firstTitle(String typeId, int page) throws Exception {
        // Requests caimi/info with the given typeId and page, then takes the title of item 0 in
        // showapi_res_body.pb.contentlist.
        try (InputStream in = new URL(MainApplication.HOST + "caimi/info?typeId=" + typeId + "&page=" + page).openStream()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.getJSONObject("showapi_res_body").getJSONObject("pb").getJSONArray("contentlist")
                    .getJSONObject(0).getString("title");
        }
    }
}
