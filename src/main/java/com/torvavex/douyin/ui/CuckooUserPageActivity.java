/*
 * Reuses the mine page's host screen but places CuckooHomePageFragment in its container by
 * overriding createPage.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.Fragment;

import com.v567m.douyin.fragment.CuckooHomePageFragment;

/**
 * 他人的主页：承载CuckooHomePageFragment，用户id由调用方放在MyApplication.setTouserid
 */
public class CuckooUserPageActivity extends CuckooMyPageActivity {

    @Override
    protected Fragment createPage() {
        return new CuckooHomePageFragment();
    }
}
