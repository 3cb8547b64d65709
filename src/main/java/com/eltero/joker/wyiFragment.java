package com.eltero.joker;

import android.support.v4.app.Fragment;

/**
 * The tab bar's item fragment. It shows nothing: each tab set places its own fragments in
 * homeFrameLayout.
 */
public class wyiFragment extends Fragment {
}
