package com.eltero.activities;

import com.eltero.joker.MainActivity_wenyanwen;

/**
 * The web screen that ActivitySplash opens for configurations 2 and 4: MainActivity_wenyanwen.
 */
public class ActivityMainWeb extends MainActivity_wenyanwen {
}
