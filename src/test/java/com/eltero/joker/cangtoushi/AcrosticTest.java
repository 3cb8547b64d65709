/*
 * Drives the acrostic poem form opened by initView6. Two spinners set the line length and where
 * the key characters go, the key is typed into cts_text, and the submit button sends a request.
 * The server's answer either fills RecyclerViewCTS or comes back as a toast. The helpers open the
 * form, pick a spinner item through the dialog that the spinner shows, and submit with the main
 * looper idled so the work posted by the click runs.
 */
package com.eltero.joker.cangtoushi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AcrosticTest {

    private CangTouShiFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.initView6();
        return Waits.shown(main, CangTouShiFragment.class);
    }

    /**
     * Clicking the spinner shows an AlertDialog list, and the item is picked from the latest
     * dialog. Because of that, only one spinner can be driven at a time.
     */
    private static void choose(View spinner, int position) {
        spinner.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    private static void submit(CangTouShiFragment form, String key) {
        form.cts_text.setText(key);
        form.view.findViewById(R.id.cts_tj).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String line(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void keyGivesPoemsWithTheKeyWhereTheSpinnersPutIt() {
        CangTouShiFragment form = open();
        choose(form.nice_spinner1, 1); // 七言
        choose(form.nice_spinner2, 1);
        assertEquals("藏尾", form.nice_spinner2.getText().toString()); // type 2: the key ends the lines
        choose(form.nice_spinner2, 3); // 递增: one place further each line
        submit(form, "春夏秋冬");
        Waits.waitForItems(form.RecyclerViewCTS, 1);
        View poem = Waits.row(form.RecyclerViewCTS, 0);
        int[] lines = {R.id.cts_data1, R.id.cts_data2, R.id.cts_data3, R.id.cts_data4};
        // With seven-character lines and increasing placement, key character i sits at index i of
        // line i; for example, 冬 is at index 3 of the fourth line.
        for (int i = 0; i < 4; i++) {
            assertEquals(7, line(poem, lines[i]).length());
            assertEquals("春夏秋冬".charAt(i), line(poem, lines[i]).charAt(i));
        }
        // A four-character key gives four lines, so the fifth line view is hidden.
        assertEquals(View.GONE, poem.findViewById(R.id.cts_data5).getVisibility());
    }

    @Test
    public void keyOfAnotherLengthToasts() {
        CangTouShiFragment form = open();
        // Three characters is neither four nor eight, so the form shows a toast.
        submit(form, "春夏秋");
        assertEquals("请填写四字或八字关键词！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRemarkIsShown() {
        CangTouShiFragment form = open();
        // Letters and digits pass the length check and reach the server, whose remark appears as a
        // toast while the list stays empty.
        submit(form, "ab12");
        Waits.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("关键词只能是汉字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.RecyclerViewCTS.getAdapter().getItemCount());
    }
}
