/*
 * Keeps the application context and a preferences wrapper in static fields that the rest of the
 * app reads, fills them in onCreate, and holds the build's API address and launch configuration.
 * getAppConfiguration reads a string resource and getActivityIndexer turns that text into a
 * number, so both depend on onCreate having run first.
 */
package com.eltero;

import android.app.Application;
import android.content.Context;

import com.eltero.joker.urils.SharedPreferences;

/**
 * Holds the application context and the preferences wrapper for the whole app, and the two
 * settings of this build: the web API's address and the launch configuration.
 */
public class MainApplication extends Application {

    /**
     * The web API, the update download and the web screen's page all live under this address. It
     * points at the stub API server on this machine (stubs/server).
     */
    public static final String HOST = "http://localhost:8780/";

    public static Context mContext;
    public static SharedPreferences mSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // mContext must be set first: the SharedPreferences wrapper names its file through it.
        mContext = getApplicationContext();
        mSharedPreferences = new SharedPreferences(mContext);
    }

    /**
     * The launch configuration that ships with the app, in res/values/strings.xml.
     */
    public static String getAppConfiguration() {
        return mContext.getString(R.string.app_configuration);
    }

    /**
     * The screen number a configuration selects; ActivitySplash maps it to a screen.
     */
    public static int getActivityIndexer(String configuration) {
        // Surrounding whitespace is dropped before parsing, so " 2\n" gives 2; text that is not a
        // whole number throws NumberFormatException.
        return Integer.parseInt(configuration.trim());
    }
}
