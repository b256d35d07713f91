package com.torvavex.douyin.ui;

/**
 * Community, opened from the mine page: a plain screen.
 */
public class CuckooCommunityActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "社区";
    }
}
