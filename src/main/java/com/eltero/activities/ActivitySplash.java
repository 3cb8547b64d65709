/*
 * Picks the app's first real screen and then gets out of the way. On creation it reads an activity
 * index from the application configuration, starts the matching activity, and finishes at once.
 * The back key is consumed so it cannot interrupt that hand-off.
 */
package com.eltero.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.eltero.MainApplication;
import com.eltero.joker.indexPage.IndexActivity;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next activity is started before finish() so that the task is never left empty, and
        // the splash does not stay in the back stack.
        showReactNativeControllerIfInNeed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back press as handled, so the splash cannot be closed by hand.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showReactNativeControllerIfInNeed() {
        MainApplication application = (MainApplication) this.getApplication();
        // Index 1 opens the React Native main screen and 3 opens the native React Native screen.
        // Both 2 and 4 open the web screen, and any other value, such as 0 or 5, falls back to
        // IndexActivity.
        int activityIndexer = MainApplication.getActivityIndexer(MainApplication.getAppConfiguration());
        if (activityIndexer == 1) {
            startActivity(new Intent(this, ActivityMainRN.class));
        } else if (activityIndexer == 2) {
            startActivity(new Intent(this, ActivityMainWeb.class));
        } else if (activityIndexer == 3) {
            startActivity(new Intent(this, ActivityNativeRN.class));
        } else if (activityIndexer == 4) {   //  `Web` 展示
            startActivity(new Intent(this, ActivityMainWeb.class));
        } else {
            startActivity(new Intent(this, IndexActivity.class));
        }
    }
}
