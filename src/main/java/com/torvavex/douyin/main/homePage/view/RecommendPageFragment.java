/*
 * Pager of recommended videos: each page is a VideoFragment built from videoList, which
 * HomePresenter.getHomeVideoList fills page by page. Selecting a page records its author's uid in
 * HomePageFragment.SELECT_USER_ID and MyApplication and posts CuckooIndexOnChangeVideoEvent.
 * Selecting the last page requests the next one. A page-1 result replaces the list and jumps to
 * item 0, later results append, and each success posts CuckooIndexRequestDataSuccEvent.
 */
package com.torvavex.douyin.main.homePage.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.utils.ToastUtil;
import com.v567m.douyin.event.CuckooIndexOnChangeVideoEvent;
import com.v567m.douyin.event.CuckooIndexRequestDataSuccEvent;
import com.v567m.douyin.main.homePage.presenter.HomePresenter;
import com.v567m.douyin.main.homePage.view.IHomeViewInterface;
import com.v567m.douyin.main.homePage.view.VideoFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐：每页一个VideoFragment，翻到最后一个时加载下一页
 */
public class RecommendPageFragment extends CuckooBaseFragment implements IHomeViewInterface {

    private ViewPager viewPager;
    /**
     * FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves
     * state for the rest, so a long feed does not keep every VideoFragment alive.
     */
    private FragmentStatePagerAdapter adapter;
    private HomePresenter homePresenter;
    private List<Video> videoList = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_page;
    }

    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.recommend_view_pager);
        // HomePageFragment re-adds this same instance after 附近: the pages start empty and reload
        // from page 1 (so the first one plays), and the pager restores no state of the old pages.
        viewPager.setSaveEnabled(false);
        // Starts the new adapter at a count of 0, matching a pager that restores nothing.
        videoList.clear();
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions map directly onto videoList indices.
                return VideoFragment.newInstance(videoList.get(position));
            }

            @Override
            public int getCount() {
                return videoList.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectVideo(position);
                EventBus.getDefault().post(new CuckooIndexOnChangeVideoEvent());
                // On the last item, for example position 9 of 10, page goes up and more videos are
                // fetched; onHomeSuccess appends them.
                if (position == videoList.size() - 1) {
                    page++;
                    homePresenter.getHomeVideoList(page);
                }
            }
        });
    }

    @Override
    public void initData() {
        homePresenter = new HomePresenter(this);
        page = 1;
        homePresenter.getHomeVideoList(page);
    }

    private void selectVideo(int position) {
        // String.valueOf turns a null uid into the text "null" instead of throwing.
        String uid = String.valueOf(videoList.get(position).getUid());
        HomePageFragment.SELECT_USER_ID = uid;
        MyApplication.setTouserid(uid);
    }

    @Override
    public void onHomeSuccess(VideoList list) {
        // Missing data returns without posting the success event.
        if (list == null || list.getData() == null || viewPager == null) {
            return;
        }
        if (page == 1) {
            // The first page's VideoFragment starts playing in its onResume only with this set.
            MyApplication.isFirstVideo = true;
            videoList.clear();
            videoList.addAll(list.getData());
            adapter.notifyDataSetChanged();
            // Jumps to the first video without animation. selectVideo(0) is called directly
            // because setting the item already shown does not fire onPageSelected.
            viewPager.setCurrentItem(0, false);
            // Guards get(0) when page 1 comes back empty.
            if (videoList.size() > 0) {
                selectVideo(0);
            }
        } else {
            // Later pages append, and the current item stays where it is.
            videoList.addAll(list.getData());
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new CuckooIndexRequestDataSuccEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page arriving after this is dropped; the next view asks for page 1 again.
        viewPager = null;
    }

    @Override
    public void onHomeFailed(String errorMsg) {
        // A failure only shows a toast; the list and pages already loaded stay as they are.
        ToastUtil.showLongToast(errorMsg);
    }

    @Override
    public void onNearbySuccess(VideoList body) {
    }

    @Override
    public void onNearbyFailed(String msg) {
    }
}
