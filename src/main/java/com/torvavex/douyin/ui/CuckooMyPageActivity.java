/*
 * Hosts one fragment in a container and hides the top bar. createPage picks the fragment,
 * MinePageFragment here, and subclasses override it to host another page in the same layout.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.v567m.douyin.main.mine.view.MinePageFragment;

/**
 * 自己的主页：承载MinePageFragment
 */
public class CuckooMyPageActivity extends CuckooBaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_page_host;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // commit is asynchronous, so the page is attached after this method returns, not during
        // it.
        getSupportFragmentManager().beginTransaction().replace(R.id.page_host_container, createPage()).commit();
    }

    /** The page this screen hosts. */
    protected Fragment createPage() {
        return new MinePageFragment();
    }
}
