package com.torvavex.douyin.ui;

/**
 * Hot live, opened from the VIP tab: a plain screen.
 */
public class CuckooLiveHotActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "热门直播";
    }
}
