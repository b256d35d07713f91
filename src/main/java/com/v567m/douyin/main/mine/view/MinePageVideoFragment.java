/*
 * Shows one user's videos, either their own or the ones they liked, in a three-column grid with
 * pull-to-refresh and load-more paging. The fragment passes itself to MineVideoPresenter and
 * receives replies through the onGet…Success and onGet…Failed callbacks. Every path shares the
 * page field: refresh and refreshData set it to 1, load-more raises it, and a failed later page
 * lowers it again. A first-page reply replaces the list, while later pages append to it. Tapping a
 * video hands the whole list to MyApplication and opens VideoListActivity at the tapped position.
 */
package com.v567m.douyin.main.mine.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.v567m.douyin.main.mine.adapter.MinePageVideoAdapter;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.lzy.okgo.OkGo;
import com.torvavex.douyin.presenter.MineVideoInterface;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.ArrayList;
import java.util.List;

public class MinePageVideoFragment extends CuckooBaseFragment
    implements MineVideoInterface, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private MinePageVideoAdapter mAdapter;

    @BindView(R.id.iv_start_video)
    ImageView ivStartVideo;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * Read from the arguments in init; only VIDEO_OWN and VIDEO_LIKE make requestGetData send a
     * request.
     */
    private int videoType = VIDEO_OWN;

    public static final int VIDEO_OWN = 0;
    public static final int VIDEO_LIKE = 1;
    public static final int VIDEO_BUY = 2;
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    public static final String TO_USER_ID = "TO_USER_ID";

    private String toUserId;

    /**
     * Example: after two load-mores it is 3; if that request fails it drops back to 2, so the next
     * load-more asks for 3 again.
     */
    private int page = 1;

    private int perpage = 10;

    /**
     * The adapter is built on this same list, so clearing or adding to it and then calling
     * notifyDataSetChanged is how the grid updates.
     */
    private List<Video> videoList=new ArrayList<>();

    private MineVideoPresenter mineVideoPresenter;

    Unbinder unbinder;

    TranslateAnimation translateAnimation;

    /**
     * The type and user id go into the arguments bundle, not fields, so Android keeps them when it
     * re-creates the fragment; init reads them back.
     */
    public static MinePageVideoFragment newInstance(int type, String toUserId) {
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE, type);
        bundle.putString(TO_USER_ID,toUserId);
        MinePageVideoFragment minePageVideoFragment = new MinePageVideoFragment();
        minePageVideoFragment.setArguments(bundle);
        return minePageVideoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound on the view the base class returns; unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        mineVideoPresenter = new MineVideoPresenter(this);
        videoType = getArguments().getInt(VIDEO_TYPE);
        toUserId=getArguments().getString(TO_USER_ID);
    }

    @Override
    public void initView(View view) {
        // Three videos per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
         swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter=new MinePageVideoAdapter(videoList, getContext());
        mAdapter.setOnItemClickListener(this);
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestGetData();
    }


    /**
     * Points the grid at another user and starts again from the first page.
     */
    public void refreshData(String toUserId) {
        this.toUserId=toUserId;
        page=1;
        // A reply still on its way for the old user or page is dropped.
        OkGo.getInstance().cancelTag(this);
        requestGetData();
    }

    private void initmove() {


    }

    private void stopmove() {
        translateAnimation.cancel();
    }

    /**
     * The type decides which presenter call runs, and the reply arrives in the matching success or
     * failed callback; a VIDEO_BUY fragment sends no request.
     */
    public void requestGetData(){
        if (videoType==VIDEO_OWN){
            mineVideoPresenter.getOwenVideoList(toUserId,page);
        }else if (videoType==VIDEO_LIKE){
            mineVideoPresenter.getLikeVideoList(toUserId,page);
        }

    }


    @Override
    public void onGetLikeVideoListSuccess(VideoList videoListModel) {
        // First page: drop the old rows and stop the spinner. An empty reply swaps the grid for
        // emptyText, whose wording depends on whether toUserId is the signed-in user's uid. The
        // null checks cover replies that arrive after the views were unbound.
        if (page==1){
            videoList.clear();
            if (swipeRefreshLayout!=null){
                swipeRefreshLayout.setRefreshing(false);
            }
            if (videoListModel.getData().size()==0){
                if (swipeRefreshLayout!=null){
                    swipeRefreshLayout.setVisibility(View.GONE);
                }

                if (emptyText!=null){

                    if (toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid())){
                        emptyText.setText("你赞过的作品都会放在这里哦");
                    }else {
                        emptyText.setText("他还没有喜欢的作品");
                    }
                    emptyText.setVisibility(View.VISIBLE);
                }

            }else {
                if (swipeRefreshLayout!=null){
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (emptyText!=null){
                    emptyText.setVisibility(View.GONE);
                }
            }
        }
       // An empty page of any number tells the adapter there is nothing more to load. Example:
       // page 1 returns 10 items and then page 2 returns 0, so loading ends after the second
       // reply.
       if (videoListModel.getData().size()==0) {

           mAdapter.loadMoreEnd();

        } else {
           mAdapter.loadMoreComplete();
        }

        videoList.addAll(videoListModel.getData());
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void onGetLikeVideoListFailed() {
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed later page is asked for again, not skipped.
        if (page>1){
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Same paging as the liked list. An empty first page only rewords emptyText when viewing
     * another user and does not change visibility; a non-empty first page cancels
     * translateAnimation if one was set.
     */
    @Override
    public void onGetOwenVideoListSuccess(VideoList videoListModel) {
        if (page==1){
            videoList.clear();
            if (swipeRefreshLayout!=null){
                swipeRefreshLayout.setRefreshing(false);
            }
            if (videoListModel.getData().size()==0){
                if (!toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid()) && emptyText!=null){
                    emptyText.setText("他还没有作品");
                }
            }else {
                if (translateAnimation!=null){
                translateAnimation.cancel();

                }
            }
        }
        if (videoListModel.getData().size()==0) {

            mAdapter.loadMoreEnd();

        } else {
            mAdapter.loadMoreComplete();
        }

        videoList.addAll(videoListModel.getData());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onGetOwenVideoListFailed() {
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (page>1){
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The activity gets the list through MyApplication rather than the intent, and gets the
        // tapped index as the extra named page.
        MyApplication.setLikevideo(videoList);
        Intent intent=new Intent(MyApplication.getAppContext(),VideoListActivity.class);
        intent.putExtra("page",position);
        startActivity(intent);


    }


    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so requestGetData asks for the next page number.
        page++;
        requestGetData();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the reply clear the list instead of appending.
        page=1;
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
        // Nulls the bound views; presenter replies that arrive later rely on the null checks in
        // the callbacks.
        unbinder.unbind();
    }




}
