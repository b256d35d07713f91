/*
 * Shows one user's videos in a three-column grid, either the user's own uploads or the ones they
 * liked, one page at a time. requestGetData asks the presenter for the current page, and the
 * presenter answers through the four success and failure callbacks. page and videoList are shared
 * between those callbacks, the swipe refresh, load more and item clicks. init must run before any
 * request, because it creates the presenter and reads the type and user id from the arguments.
 * Refresh and refreshData reset to page 1 and cancel OkGo requests tagged with this fragment
 * before asking again.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.mine.adapter.MinePageVideoAdapter;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.lzy.okgo.OkGo;
import com.torvavex.douyin.presenter.MineVideoInterface;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's callback target, the swipe-to-refresh listener, and the adapter's
 * item-click and load-more listener.
 */
public class MinePageVideoFragment extends CuckooBaseFragment implements MineVideoInterface, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_start_video)
    ImageView ivStartVideo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * Argument keys written by newInstance and read back in init.
     */
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    public static final String TO_USER_ID = "TO_USER_ID";

    /**
     * Only VIDEO_OWN and VIDEO_LIKE have a branch in requestGetData. A fragment of any other type
     * sends no request.
     */
    public static final int VIDEO_OWN = 0;
    public static final int VIDEO_LIKE = 1;   //喜欢作品
    public static final int VIDEO_BUY = 2;

    private int videoType = VIDEO_OWN;

    /**
     * One-based page counter. A reply that arrives while it is 1 replaces the list, and any other
     * value appends.
     */
    private int page = 1;
    private int perpage = 10;
    private MinePageVideoAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so the callbacks change it in place and
     * then notify the adapter.
     */
    private List<Video> videoList = new ArrayList<>();
    private MineVideoPresenter mineVideoPresenter;
    private String toUserId;

    Unbinder unbinder;

    public MinePageVideoFragment() {
    }

    /**
     * Values travel in the arguments Bundle, so they are read again when the system recreates the
     * fragment.
     */
    public static MinePageVideoFragment newInstance(int type, String toUserId) {
        MinePageVideoFragment fragment = new MinePageVideoFragment();
        Bundle b = new Bundle();
        b.putInt(VIDEO_TYPE, type);
        b.putString(TO_USER_ID, toUserId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds fields on the view the base class returned. They stay set until onDestroyView
        // unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page_video;
    }

    @Override
    public void init() {
        mineVideoPresenter = new MineVideoPresenter(this);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        videoType = getArguments().getInt(VIDEO_TYPE);
        toUserId = getArguments().getString(TO_USER_ID);
    }

    @Override
    public void initView(View v) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new MinePageVideoAdapter(videoList, getContext());
        mAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestGetData();
    }

    /**
     * 刷新数据
     */
    public void refreshData(String value) {
        // The next request goes out for the new user from page 1.
        toUserId = value;
        page = 1;
        // A reply still on its way for the old user or page is dropped.
        OkGo.getInstance().cancelTag(this);
        requestGetData();
    }

    /**
     * Sends the current page and toUserId. Callers set page first.
     */
    public void requestGetData() {
        if (videoType == VIDEO_OWN) {
            mineVideoPresenter.getOwenVideoList(toUserId, page);
        } else if (videoType == VIDEO_LIKE) {
            mineVideoPresenter.getLikeVideoList(toUserId, page);
        }
    }

    TranslateAnimation translateAnimation;


    private void initmove() {

    }

    private void stopmove() {
        translateAnimation.cancel();
    }



    @Override
    public void onGetLikeVideoListSuccess(VideoList bean) {
        // Page 1 means a fresh load, so old items are cleared only here and the refresh spinner is
        // stopped.
        if (page == 1) {
            videoList.clear();
            // Replies can arrive after onDestroyView has nulled the bound views, hence the null
            // checks.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (bean.getData().size() == 0) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
                if (emptyText != null) {
                    // toUserId must not be null here. Comparing it with the logged-in uid picks
                    // the empty-state wording.
                    if (toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid())) {
                        emptyText.setText("你赞过的作品都会放在这里哦");
                    } else {
                        emptyText.setText("他还没有喜欢的作品");
                    }
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (emptyText != null) {
                    emptyText.setVisibility(View.GONE);
                }
            }
        }
        // An empty page, even a later one such as page 4, ends load more. A non-empty page re-arms
        // it so the next scroll asks for page+1.
        if (bean.getData().size() == 0) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        videoList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            // On the first page, load more is turned off if the items do not fill the grid, so a
            // short list does not trigger a page 2 request.
            mAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void onGetLikeVideoListFailed() {
        // After a page 1 failure, the list stays as it was and only the spinner stops.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed later page is asked for again, not skipped.
        if (page > 1) {
            // Example: page 3 fails, page drops back to 2, and the next load-more request raises
            // it to 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetOwenVideoListSuccess(VideoList bean) {
        if (page == 1) {
            videoList.clear();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (bean.getData().size() == 0) {
                // Unlike the liked-videos case, this branch leaves the visibility of both the
                // empty text and the refresh layout unchanged.
                if (toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid())) {

                } else if (emptyText != null) {
                    emptyText.setText("他还没有作品");
                }

            } else {
                if (translateAnimation != null) {
                    translateAnimation.cancel();
                }

            }
        }
        if (bean.getData().size() == 0) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        videoList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            mAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void onGetOwenVideoListFailed() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed later page is asked for again, not skipped.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hands the whole current list to the application, and the clicked position tells
        // VideoListActivity which item to open.
        MyApplication.setLikevideo(videoList);
        Intent videoIntent = new Intent(MyApplication.getAppContext(), VideoListActivity.class);
        videoIntent.putExtra("page", position);
        startActivity(videoIntent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request. The failure callbacks lower it again so the page is retried.
        page++;
        requestGetData();

    }

    @Override
    public void onRefresh() {
        // Page 1 makes the reply replace the list instead of appending to it.
        page = 1;
        // A later page still on its way would land on the refreshed list: it is dropped.
        OkGo.getInstance().cancelTag(this);
        requestGetData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super. From here on the bound fields are null, which is what the callbacks'
        // null checks guard against.
        unbinder.unbind();
    }
}
