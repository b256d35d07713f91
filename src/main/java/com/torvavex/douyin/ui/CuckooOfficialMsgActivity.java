package com.torvavex.douyin.ui;

/**
 * Official messages, opened from the message tab: a plain screen.
 */
public class CuckooOfficialMsgActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "官方消息";
    }
}
