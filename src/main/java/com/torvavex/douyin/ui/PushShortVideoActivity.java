package com.torvavex.douyin.ui;

/**
 * Publishing a short video, opened from the main screen: a plain screen.
 */
public class PushShortVideoActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "发布";
    }
}
