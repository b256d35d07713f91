package com.torvavex.douyin.ui;

/**
 * The user's own fans, opened from the mine page: a plain screen.
 */
public class CuckooMyFansActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "粉丝";
    }
}
