package com.torvavex.douyin.ui;

/**
 * Comments received, opened from the message tab: a plain screen.
 */
public class CuckooMsgCommentActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "评论";
    }
}
