/*
 * Shows a swipeable pager of videos, one VideoFragment per page. initData copies the shared
 * liked-video list from MyApplication into a local list, builds a state-saving fragment adapter
 * over that copy, and jumps to the starting page read from the intent. initData relies on the
 * pager that initView finds.
 */
package com.torvavex.douyin.main.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.v567m.douyin.main.homePage.view.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表：MyApplication.getLikevideo()里的视频逐页播放，从extra "page"的下标开始
 */
public class VideoListActivity extends CuckooBaseActivity {

    private ViewPager viewPager;
    private List<Video> videoList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getTopBar().setVisibility(View.GONE);
        viewPager = findViewById(R.id.video_list_view_pager);
    }

    @Override
    protected void initData() {
        // A null shared list leaves the pager empty, with a count of zero, instead of failing.
        if (MyApplication.getLikevideo() != null) {
            videoList.addAll(MyApplication.getLikevideo());
        }
        // The page shown first starts playing in VideoFragment.onResume only with this set.
        MyApplication.isFirstVideo = true;
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new fragment built from its video; the state-saving adapter may
                // drop and rebuild off-screen pages as the user swipes.
                return VideoFragment.newInstance(videoList.get(position));
            }

            @Override
            public int getCount() {
                return videoList.size();
            }
        });
        // Jumps without a scroll animation to the index in the "page" extra, which defaults to 0
        // when the extra is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0), false);
    }
}
