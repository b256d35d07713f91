package com.torvavex.douyin.ui;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.v567m.douyin.fragment.CuckooHomePageFragment;

/**
 * 他人的主页：承载CuckooHomePageFragment，用户id由调用方放在MyApplication.setTouserid
 */
public class CuckooUserPageActivity extends CuckooBaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_page_host;
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.page_host_container, new CuckooHomePageFragment()).commit();
    }
}
