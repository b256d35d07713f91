package com.torvavex.douyin.ui;

/**
 * The users another user follows, opened from the user page: a plain screen.
 */
public class CuckooUserFollowActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "关注";
    }
}
