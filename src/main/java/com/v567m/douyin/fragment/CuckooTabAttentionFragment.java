/*
 * Shows the followed-users video feed as a two-column grid with pull-to-refresh and page-by-page
 * loading. initView wires the adapter over a list this class owns, initData fetches the current
 * page, and refresh or load-more change page before calling the same requestGetData. The response
 * callback replaces the list on page 1, appends on later pages, and winds page back by one when a
 * later page fails. Tapping a grid item hands the whole list to the application object and opens
 * the video player at that index.
 */
package com.v567m.douyin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.MyApplication;
import com.v567m.douyin.R;
import com.torvavex.douyin.adapter.CuckooTabLAttentionAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.model.CuckooRequestGetTabAttentionList;
import com.torvavex.douyin.ui.CuckooLiveHotActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CuckooTabAttentionFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_live_thumb)
    CircleImageView iv_live_thumb;

    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;


    /**
     * The adapter is built over this same list instance, so it is changed in place and then
     * followed by notifyDataSetChanged.
     */
    private List<Video> list = new ArrayList<>();
    private CuckooTabLAttentionAdapter cuckooTabLAttentionAdapter;
    /**
     * One-based page of the feed that the last request asked for; load-more raises it and refresh
     * resets it to 1.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_attention;
    }

    @Override
    public void initData() {
        requestGetData();
    }


    @Override
    public void initView(View view) {
        // A span count of 2 gives two tiles per row.
        mRvContentList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        cuckooTabLAttentionAdapter = new CuckooTabLAttentionAdapter(list);
        mRvContentList.setAdapter(cuckooTabLAttentionAdapter);
        cuckooTabLAttentionAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        cuckooTabLAttentionAdapter.setOnLoadMoreListener(this, mRvContentList);

        iv_live_thumb.setImageResource(R.drawable.app_icon);

        sw_refresh.setOnRefreshListener(this);

    }

    /**
     * ButterKnife wires this to rl_hot_live through the binding class; that tile opens the
     * hot-live list.
     */
    @OnClick({R.id.rl_hot_live})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_hot_live) {
            clickLive();
        }
    }

    private void clickLive() {
        startActivity(new Intent(getContext(), CuckooLiveHotActivity.class));
    }

    private void requestGetData() {
        // The page this request was sent for is captured so both callbacks can tell whether page
        // has moved on since.
        final int requestPage = page;
        CuckooApiUtils.requestGetTabFollowList(page,
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A later page that a refresh overtook is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        sw_refresh.setRefreshing(false);
                        String result = new CuckooApiResultUtils<>().getResult(response.body());
                        // A null result leaves the list as it was; a later page is asked for again.
                        if (result != null) {
                            CuckooRequestGetTabAttentionList listAttention = JSON.parseObject(result,
                                    CuckooRequestGetTabAttentionList.class);
                            // Page 1 replaces the list: a refresh first clears what earlier pages
                            // added.
                            if (page == 1) {
                                list.clear();
                            }
                            // An empty page means the feed is exhausted, so the adapter stops
                            // asking for more; otherwise it is told this load finished and may ask
                            // again.
                            if (listAttention.getData().size() == 0) {
                                cuckooTabLAttentionAdapter.loadMoreEnd();
                            } else {
                                cuckooTabLAttentionAdapter.loadMoreComplete();
                            }
                            list.addAll(listAttention.getData());
                            cuckooTabLAttentionAdapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                            cuckooTabLAttentionAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same stale-request check as in onSuccess, so a failed old page cannot
                        // undo the page count of a newer request.
                        if (requestPage != page) {
                            return;
                        }
                        // The spinner is stopped on failure as well, or a failed refresh would
                        // leave it spinning.
                        sw_refresh.setRefreshing(false);
                        if (page > 1) {
                            page--;
                            cuckooTabLAttentionAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request, and the callbacks step it back if that page
        // fails.
        page++;
        requestGetData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the list before adding the first page again.
        page = 1;
        requestGetData();
    }

    private void requestLikeAdd(String video_id, int pos) {
        CuckooApiUtils.requestLikeAdd(video_id,
                CuckooModelUtils
                        .getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                list.get(pos).setIs_likes(1);
                                list.get(pos).setFollow_num(list.get(pos).getFollow_num() + 1);
                                cuckooTabLAttentionAdapter.notifyItemChanged(pos, pos);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestLikeDel(String video_id, int pos) {
        CuckooApiUtils.requestLikeDel(video_id,
                CuckooModelUtils
                        .getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                list.get(pos).setIs_likes(0);
                                list.get(pos).setFollow_num(list.get(pos).getFollow_num() - 1);
                                cuckooTabLAttentionAdapter.notifyItemChanged(pos, pos);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The player receives the full list through the application object and the clicked index
        // as the "page" extra, so the two together identify the tapped video.
        MyApplication.setLikevideo(list);
        Intent intent=new Intent(MyApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page",position);
        startActivity(intent );
    }
}
