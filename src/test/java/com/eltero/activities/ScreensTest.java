/*
 * Robolectric checks of three small screens: the web screen loads MainApplication.HOST and
 * finishes when its tab segment item is clicked, and each React Native screen shows a text that
 * names its component.
 */
package com.eltero.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltero.MainApplication;
import com.eltero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void webScreenShowsTheServersPageUnderATitleBar() {
        ActivityMainWeb web = Robolectric.buildActivity(ActivityMainWeb.class).setup().get();
        WebView page = web.findViewById(R.id.webPahe_nitu);
        assertEquals(MainApplication.HOST, shadowOf(page).getLastLoadedUrl());
        web.findViewById(R.id.qmui_tab_segment_item_id).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Builds the screen through create, start and resume, then reads the first child of
     * android.R.id.content. The cast throws ClassCastException if that child is not a TextView.
     */
    private static String shown(Class<? extends Activity> type) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void reactNativeScreensNameTheirComponents() {
        assertEquals("React Native: MainRN", shown(ActivityMainRN.class));
        assertEquals("React Native: NativeRN", shown(ActivityNativeRN.class));
    }
}
