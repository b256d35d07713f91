/*
 * Fetches pages of like messages with the current user's token and shows them in a pull-to-refresh
 * list with load-more paging. The fields page and list are shared by every request path. initData
 * and onRefresh load page 1, and onLoadMoreRequested raises page before loading the next one. The
 * callback in requestGetData then replaces or extends list, which the adapter reads directly. A
 * failed later page lowers page again. Item taps are received but do nothing.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgPraiseTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgPraiseBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class CuckooMsgPraiseActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener
        ,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_empty_top)
    TextView tvEmptyTop;
    @BindView(R.id.tv_empty_down)
    TextView tvEmptyDown;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Page number sent to the server, starting at 1; onRefresh sets it back to 1,
     * onLoadMoreRequested raises it, and a failed later page lowers it again.
     */
    private int page=1;
    private MsgPraiseTableAdapter msgPraiseTableAdapter;
    /**
     * Handed to the adapter when it is built, so it is changed in place with clear and addAll and
     * never replaced.
     */
    private List<MsgPraiseBackBean.DataBean>list=new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_msg_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        // The base activity's top bar is hidden because this layout supplies its own title and
        // back icon.
        getTopBar().setVisibility(View.GONE);
        title.setText( "赞");
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        msgPraiseTableAdapter=new MsgPraiseTableAdapter(this,list);
        dataListRecyclerview.setAdapter(msgPraiseTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgPraiseTableAdapter.setOnItemClickListener(this);
        // Scrolling this RecyclerView to its end triggers onLoadMoreRequested.
        msgPraiseTableAdapter.setOnLoadMoreListener(this,dataListRecyclerview);

    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so the success callback clears the list before
        // adding to it.
        page=1;
        requestGetData();

    }

    private void requestGetData() {

        CuckooApiUtils.requestMsgLike(String.valueOf(page),CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // The spinner stops whether or not the body yields a result.
                dataListSwipe.setRefreshing(false);
                // A null result leaves the list as it was; a later page is asked for again.
                if (result!=null){
                    MsgPraiseBackBean bean=MsgPraiseBackBean.objectFromData(result);
                    // Only the first page chooses between the empty layout and the list; an empty
                    // page 3, for example, just ends load-more and leaves the rows already shown.
                    if (page==1){
                        list.clear();
                        if (bean.getData().size()==0){
                            tvEmptyTop.setText("你还没有赞");
                            tvEmptyDown.setText("赶快去拍摄精彩视频吧");
                            dataListSwipe.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                            dataListSwipe.setVisibility(View.VISIBLE);
                        }
                    }
                    // An empty page ends load-more so the footer stops asking; otherwise the
                    // footer is reset for the next scroll.
                    if (bean.getData().size()==0){
                        msgPraiseTableAdapter.loadMoreEnd();
                    }else {
                        msgPraiseTableAdapter.loadMoreComplete();
                    }

                    list.addAll(bean.getData());
                    msgPraiseTableAdapter.notifyDataSetChanged();
                    // If the first page does not fill the screen, load-more is switched off so the
                    // footer does not ask for page 2 at once.
                    if (page==1) msgPraiseTableAdapter.disableLoadMoreIfNotFullPage();

                } else if (page>1){
                    page--;
                    msgPraiseTableAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataListSwipe.setRefreshing(false);
                // A failed first page leaves page at 1; only a load-more failure is rolled back
                // and shown on the footer.
                if (page>1){
                    page--;
                    msgPraiseTableAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pages are taken to hold 10 items, so only a multiple of 10 can have more. For example,
        // 20 items ask for page 3, while 23 end load-more. An empty list also passes, since 0 % 10
        // is 0.
        if (list.size()%10==0){
            page++;
            requestGetData();
        }else {
            msgPraiseTableAdapter.loadMoreEnd();
        }

    }
}
