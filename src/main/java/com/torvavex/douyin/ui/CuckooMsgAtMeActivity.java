package com.torvavex.douyin.ui;

/**
 * Mentions, opened from the message tab: a plain screen.
 */
public class CuckooMsgAtMeActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "@我的";
    }
}
