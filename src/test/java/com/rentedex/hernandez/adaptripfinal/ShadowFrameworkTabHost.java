package com.rentedex.hernandez.adaptripfinal;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run, as on a device: Robolectric's built-in shadow of it keeps
 * the tabs and their specs in lists of its own and never puts their indicators in the TabWidget.
 */
@Implements(TabHost.class)
public class ShadowFrameworkTabHost extends ShadowViewGroup {

    /**
     * The empty shadow lets the framework's own TabSpec code run too.
     */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowFrameworkTabSpec {
    }
}
