package com.torvavex.douyin.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * A FragmentTabHost in which selecting the tab tagged by setNoTabChangedTag leaves the shown tab
 * as it is.
 */
public class MyFragmentTabHost extends FragmentTabHost {
    private String noTabChangedTag;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoTabChangedTag(String tag) {
        noTabChangedTag = tag;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId != null && tabId.equals(noTabChangedTag)) {
            return;
        }
        super.onTabChanged(tabId);
    }
}
