package com.torvavex.douyin.search;

import com.torvavex.douyin.ui.CuckooPlainActivity;

/**
 * Search, opened from the home page: a plain screen.
 */
public class CuckooMainSearchActivity extends CuckooPlainActivity {
    @Override
    protected String getPlainTitle() {
        return "搜索";
    }
}
