package com.torvavex.douyin.ui;

/**
 * New fans, opened from the message tab: a plain screen.
 */
public class CuckooMsgFansActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "粉丝";
    }
}
