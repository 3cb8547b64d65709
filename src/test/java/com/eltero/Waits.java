/*
 * Helpers for Robolectric tests that drive the paused main looper by hand: waitFor alternates
 * idling the looper with real sleeps until a condition holds, and the list, row and fragment
 * helpers build on it. pull and tab fake user input by dispatching touch events and clicks.
 */
package com.eltero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until the stub API server's answers have arrived; touches and taps. */
public final class Waits {

    public static void waitFor(BooleanSupplier condition) {
        // A real-time limit of 15 seconds; the looper's clock is separate and moves only through
        // idleFor.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the paused looper 20 ms so posted and delayed main-thread work runs before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep lets work on other threads make progress between looper turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForItems(RecyclerView list, int count) {
        // Also requires laid-out children, so the adapter has the items and the RecyclerView has
        // drawn some of them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.getChildCount() > 0);
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling first attaches the row; its view holder appears only after a layout pass,
        // which waitFor's looper idling provides.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling down (dy > 0) or up (dy < 0) across the view. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy 400 from a centre y of 300 the moves reach 400, 500, 600 and 700, each 10 ms
        // apart, and the finger lifts at 700 after 50 ms.
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Taps tab number position of the tab bar. */
    public static void tab(ViewGroup tabBar, int position) {
        ((ViewGroup) tabBar.getChildAt(1)).getChildAt(position).performClick();
    }

    /** The fragment of that type in homeFrameLayout, once pending transactions have run. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Runs pending fragment transactions first; returns null when no fragment of that type
        // sits in homeFrameLayout.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getId() == com.eltero.R.id.homeFrameLayout) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
