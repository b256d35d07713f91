package com.torvavex.douyin.ui;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

/**
 * A screen whose top bar shows its title and a back button, nothing more.
 */
public abstract class CuckooPlainActivity extends CuckooBaseActivity {

    protected abstract String getPlainTitle();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getPlainTitle());
        getTopBar().addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
