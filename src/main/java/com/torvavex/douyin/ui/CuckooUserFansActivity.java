package com.torvavex.douyin.ui;

/**
 * Another user's fans, opened from the user page: a plain screen.
 */
public class CuckooUserFansActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "粉丝";
    }
}
