package com.torvavex.douyin;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow puts the tab indicators outside the TabWidget; this one lets the
 * real TabHost run (registered in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
