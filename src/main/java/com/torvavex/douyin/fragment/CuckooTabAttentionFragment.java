/*
 * Shows the videos of followed users in a two-column grid with pull-to-refresh and scroll-to-end
 * paging, and opens the hot live list from a header row. The page field is shared by refresh,
 * load-more and the response callbacks: refresh sets it to 1, load-more increments it, and each
 * request records the page it asked for. A response applies only if page still matches that
 * recorded value. Page 1 replaces the list, a later page appends to it, and a failed later page
 * rolls page back by one. Tapping a video hands the whole loaded list and the tapped position to
 * the video player screen.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooTabLAttentionAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.model.CuckooRequestGetTabAttentionList;
import com.torvavex.douyin.ui.CuckooLiveHotActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CuckooTabAttentionFragment extends CuckooBaseFragment implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;
    private CuckooTabLAttentionAdapter cuckooTabLAttentionAdapter;
    /**
     * The same list object is passed to the adapter, so it is only changed in place and the
     * adapter is then notified.
     */
    private List<Video> list = new ArrayList<>();
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.iv_live_thumb)
    CircleImageView iv_live_thumb;
    /**
     * One-based page number of the latest request; it starts at 1 so initData loads the first
     * page.
     */
    private int page =1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_attention;
    }
    @Override
    public void initView(View view) {
        mRvContentList.setLayoutManager(new GridLayoutManager(getContext(),2));
        cuckooTabLAttentionAdapter = new CuckooTabLAttentionAdapter(list);
        mRvContentList.setAdapter(cuckooTabLAttentionAdapter);
        cuckooTabLAttentionAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end, until
        // loadMoreEnd is called.
        cuckooTabLAttentionAdapter.setOnLoadMoreListener(this,mRvContentList);

        // The live entry always shows the app icon as its thumbnail.
        iv_live_thumb.setImageResource(R.drawable.app_icon);

        sw_refresh.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        requestGetData();
    }

    @OnClick({R.id.rl_hot_live})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_hot_live:
                clickLive();
                break;
        }
    }

    /**
     * 查看直播
     */
    private void clickLive() {
        Intent intent = new Intent(getContext(), CuckooLiveHotActivity.class);
        startActivity(intent);
    }

    private void requestGetData() {
        // Example: page 3 is loading when the user pulls to refresh, so page becomes 1; the page-3
        // reply then carries requestPage 3 and is ignored, and only the page-1 reply updates the
        // list.
        final int requestPage = page;
        CuckooApiUtils.requestGetTabFollowList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A later page that a refresh overtook is dropped.
                if (requestPage != page) {
                    return;
                }
                // Ends the pull-to-refresh spinner whether this was a refresh or a load-more.
                sw_refresh.setRefreshing(false);
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                // When getResult returns null, the list stays as it was and a later page is asked
                // for again.
                if(data!=null){
                    CuckooRequestGetTabAttentionList cuckooRequestGetTabAttentionList = JSON.parseObject(data, CuckooRequestGetTabAttentionList.class);
                    // A first page replaces the old items instead of adding to them.
                    if(page == 1){
                        list.clear();
                    }
                    // An empty page marks the end so no more load-more calls occur; a non-empty
                    // page lets the next one be requested.
                    if(cuckooRequestGetTabAttentionList.getData().size() == 0){
                        cuckooTabLAttentionAdapter.loadMoreEnd();
                    }else{
                        cuckooTabLAttentionAdapter.loadMoreComplete();
                    }
                    list.addAll(cuckooRequestGetTabAttentionList.getData());
                    cuckooTabLAttentionAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // Example: page 2 fails, page drops back to 1, and the next scroll to the end
                    // increments it to 2 again; a failed page 1 leaves page at 1.
                    page--;
                    cuckooTabLAttentionAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestPage != page) {
                    return;
                }
                sw_refresh.setRefreshing(false);
                // A failed first page only stops the spinner; the adapter's load-more state is
                // left alone.
                if (page > 1) {
                    page--;
                    cuckooTabLAttentionAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before requesting, so the callback compares against the page being fetched.
        page++;
        requestGetData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes any reply still pending for a later page stale.
        page=1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The player gets the whole loaded list, and the tapped position tells it where to start.
        MyApplication.setLikevideo(list);
        Intent intent = new Intent(MyApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }

    /**
     * On status 200, marks the video at pos as liked, adds one to its follow_num and redraws that
     * item with pos as the payload; a parse error is printed and the item is left unchanged.
     */
    private void requestLikeAdd(String vid, final int pos) {
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        list.get(pos).setIs_likes(1);
                        list.get(pos).setFollow_num(list.get(pos).getFollow_num() + 1);
                        cuckooTabLAttentionAdapter.notifyItemChanged(pos,pos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors requestLikeAdd: on status 200 it clears the liked flag and subtracts one from
     * follow_num.
     */
    private void requestLikeDel(String vid, final int pos) {
        CuckooApiUtils.requestLikeDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        list.get(pos).setIs_likes(0);
                        list.get(pos).setFollow_num(list.get(pos).getFollow_num() - 1);
                        cuckooTabLAttentionAdapter.notifyItemChanged(pos,pos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
