/*
 * Ties each screen's lifetime to EventBus registration, so subscribers never outlive their screen.
 */
package com.eltero.joker.urils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: it is registered on the default EventBus from onCreate to onDestroy, so a
 * MessageEvent posted there reaches MessageEventBus of each living screen.
 */
public class MajorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration works for every subclass because MessageEventBus below gives each one a
        // @Subscribe method; EventBus throws for a class with none.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing here; a screen that wants the events overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageEvent messageEvent) {
    }

    /**
     * Carries no data; posting one is the whole signal.
     */
    public static class MessageEvent {
    }
}
