/*
 * Two-column grid of nearby videos from HomePresenter.getNearbyList, using the location held on
 * MyApplication. initData loads page 1, and scrolling down to the bottom while no request is in
 * flight asks for the next page. onNearbySuccess replaces the list on page 1 and appends after
 * that. Tapping a cell puts the whole list on MyApplication and opens VideoListActivity at that
 * index. Of the IHomeViewInterface callbacks, only the nearby ones do anything.
 */
package com.torvavex.douyin.main.homePage.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.adapter.NearbyPageAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.main.video.VideoOnClickLister;
import com.torvavex.douyin.utils.ToastUtil;
import com.v567m.douyin.main.homePage.presenter.HomePresenter;
import com.v567m.douyin.main.homePage.view.IHomeViewInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页附近：两列的视频网格，点击进入视频列表
 */
public class NearbyPageFragment extends CuckooBaseFragment implements IHomeViewInterface, VideoOnClickLister {

    private RecyclerView recyclerView;
    private NearbyPageAdapter adapter;
    private HomePresenter homePresenter;
    private List<Video> videoList = new ArrayList<>();
    private int page = 1;
    /**
     * True from a request until its success or failure callback, so reaching the bottom fires one
     * request rather than one per scroll event.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_page;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.nearby_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new NearbyPageAdapter(getContext(), videoList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom of the grid the next page is requested.
                if (dy > 0 && !loading && !recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) false means the last row is showing. dy > 0 rules out
                    // layout passes and upward scrolls.
                    page++;
                    requestGetData();
                }
            }
        });
    }

    @Override
    public void initData() {
        homePresenter = new HomePresenter(this);
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        loading = true;
        // lng and lat are read from the application instance at the time of each request.
        homePresenter.getNearbyList(page, MyApplication.getInstance().lng, MyApplication.getInstance().lat);
    }

    @Override
    public void onNearbySuccess(VideoList body) {
        // Cleared before the null check, so an empty body still lets the next scroll request.
        loading = false;
        if (body == null || body.getData() == null) {
            return;
        }
        // Page 1 replaces the grid's contents; later pages append.
        if (page == 1) {
            videoList.clear();
        }
        videoList.addAll(body.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNearbyFailed(String msg) {
        loading = false;
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void onHomeSuccess(VideoList videoList) {
    }

    @Override
    public void onHomeFailed(String errorMsg) {
    }

    @Override
    public void onItemClick(List<Video> list, int position) {
        // The list goes through a static field on MyApplication; the intent carries only the
        // tapped index, as "page".
        MyApplication.setLikevideo(list);
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }
}
