/*
 * Hosts a React Native screen; the JavaScript side must register a component named NativeRN.
 */
package com.eltero.activities;

import com.facebook.react.ReactActivity;

/**
 * React Native screen; the runtime starts the component named here.
 */
public class ActivityNativeRN extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        return "NativeRN";
    }
}
