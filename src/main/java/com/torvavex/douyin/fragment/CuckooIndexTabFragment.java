package com.torvavex.douyin.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.view.HomePageFragment;
import com.v567m.douyin.fragment.CuckooHomePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the video feed, and beside it the page of the current video's author.
 */
public class CuckooIndexTabFragment extends CuckooBaseFragment {
    /**
     * Public because com.v567m.douyin.fragment.CuckooIndexTabFragment_ViewBinding, in another
     * package, sets it too.
     */
    @BindView(R.id.view_page)
    public QMUIViewPager view_page;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_index_tab;
    }

    @Override
    public void initView(View view) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        fragments.add(new CuckooHomePageFragment());
        view_page.setAdapter(new FragAdapter(getChildFragmentManager(), fragments));
    }
}
