package com.facebook.react;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for React Native's ReactActivity: the JavaScript runtime can't run here, so the screen
 * only names the component that the real runtime would start.
 */
public abstract class ReactActivity extends AppCompatActivity {

    /**
     * Abstract here; React Native's ReactActivity returns null unless it is overridden.
     */
    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("React Native: " + getMainComponentName());
        setContentView(view);
    }
}
