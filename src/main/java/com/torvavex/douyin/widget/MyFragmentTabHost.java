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

    @Override
    public void setCurrentTab(int index) {
        int last = getCurrentTab();
        super.setCurrentTab(index);
        // Goes back to the tab shown before, so the tab bar marks that one again.
        if (last >= 0 && noTabChangedTag != null && noTabChangedTag.equals(getCurrentTabTag())) {
            super.setCurrentTab(last);
        }
    }
}
