/*
 * Shows the signed-in user's consumption records in a paged list with pull-to-refresh and
 * load-more. initView hands the shared list to the adapter, and initData asks for page 1. Each
 * answer either replaces the list (page 1) or extends it. The page field is the one cursor:
 * onRefresh resets it to 1, and onLoadMoreRequested advances it. A failed later page steps it
 * back, so the next load-more asks for that page again.
 */
package com.v567m.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.v567m.douyin.R;
import com.torvavex.douyin.adapter.CuckooConsumeRecordAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ConsumeRecordBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CuckooConsumeRecordAdapter mAdapter;
    private MineVideoPresenter mineVideoPresenter;
    private int page=1;
    private int perpage=10;
    /**
     * The adapter holds this same list from initView, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ConsumeRecordBean.DataBean> list=new ArrayList<>();

    @Override
    public void initView(View view) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CuckooConsumeRecordAdapter(list);
        mAdapter.setOnItemClickListener(this);
        // Ties load-more to the recycler view, so scrolling to its end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        requestConsumeData(page);
    }

    public void requestConsumeData(int page){
        CuckooApiUtils.get_consume_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Inside both callbacks, page is this call's parameter, so the checks test the
                // page that was asked for, while the decrements change the field.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                swipeRefreshLayout.setRefreshing(false);

                if (result != null) {
                    ConsumeRecordBean consumeRecordBean = ConsumeRecordBean.objectFromData(result);
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page tells the adapter there is nothing more to load; a non-empty
                    // page only completes the current load, so a later scroll asks again.
                    if (consumeRecordBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(consumeRecordBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A failed later page is asked for again, not skipped.
                    ConsumeRecordFragment.this.page--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swipeRefreshLayout.setRefreshing(false);
                // A failed first page only stops the refresh spinner and keeps whatever list is
                // shown.
                if (page > 1) {
                    ConsumeRecordFragment.this.page--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before asking: from page 2 the request is for 3, and a failure brings the field
        // back to 2.
        page++;
        requestConsumeData(page);
    }

    @Override
    public void onRefresh() {
        // Asking for page 1 makes the answer clear the list before its rows are added.
        page = 1;
        requestConsumeData(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }
}
