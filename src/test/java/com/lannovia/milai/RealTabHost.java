package com.lannovia.milai;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list and puts no indicator in the TabWidget,
 * so no tab bar shows and a tap on a tab does nothing. With this one (robolectric.properties) the
 * real TabHost runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * An empty shadow for TabSpec as well, so the real TabSpec code runs alongside the real
     * TabHost.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
