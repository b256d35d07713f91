package com.torvavex.douyin.ui;

/**
 * Live push settings, opened from the main screen: a plain screen.
 */
public class CuckooLivePushSettingActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "直播";
    }
}
