package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.torvavex.douyin.R;

/**
 * Base of the app's screens: a top bar over the screen's own layout (getLayoutRes()).
 * onCreate binds the views, then runs initSet(), initView() and initData().
 */
public abstract class CuckooBaseActivity extends AppCompatActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuckoo_base);
        FrameLayout container = findViewById(R.id.base_content_container);
        LayoutInflater.from(this).inflate(getLayoutRes(), container, true);
        ButterKnife.bind(this);
        initSet();
        initView();
        initData();
    }

    protected abstract int getLayoutRes();

    public QMUITopBar getTopBar() {
        return mTopBar;
    }

    /**
     * Settings made before the views are set up (e.g. registering for events).
     */
    protected void initSet() {
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
