package com.torvavex.douyin.ui;

/**
 * The users the user follows, opened from the mine page: a plain screen.
 */
public class CuckooMyFollowActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "关注";
    }
}
