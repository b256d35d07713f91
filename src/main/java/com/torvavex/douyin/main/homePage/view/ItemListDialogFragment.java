/*
 * Bottom sheet that lists a video's comments page by page and lets the user post one. onCreateView
 * reads vid from the arguments, builds a load-more adapter over the shared list and requests page
 * 1. Each response replaces the list on page 1 or appends to it, and an empty page ends load-more.
 * A successful post clears the input and reloads from page 1. onDestroyView nulls the adapter and
 * input so that late network callbacks return early.
 */
package com.torvavex.douyin.main.homePage.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频的评论列表（底部弹出），可发表评论
 */
public class ItemListDialogFragment extends BottomSheetDialogFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_VID = "vid";

    private String vid;
    /**
     * 1-based. onLoadMoreRequested raises it before each request, and a successful post resets it
     * to 1.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list object, so changes to it need only
     * notifyDataSetChanged.
     */
    private List<CommentBean> list = new ArrayList<>();
    private CommentAdapter adapter;
    private EditText etComment;

    /**
     * vid travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment; fields would be lost.
     */
    public static ItemListDialogFragment newInstance(int itemCount, String vid) {
        ItemListDialogFragment fragment = new ItemListDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VID, vid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        vid = getArguments().getString(ARG_VID);
        RecyclerView recyclerView = view.findViewById(R.id.comment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before the load-more listener is attached and before the first
        // request returns.
        adapter = new CommentAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        etComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.tv_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        requestGetData();
        return view;
    }

    private void requestGetData() {
        // Sends the current user's token and the value page has when this call is made.
        CuckooApiUtils.requestGetVideoCommentList(CuckooModelUtils.getUserInfoModel().getToken(), vid, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // A null result, or a view already destroyed (adapter null), leaves the list as it
                // is.
                if (result == null || adapter == null) {
                    return;
                }
                List<CommentBean> data = JSON.parseArray(result, CommentBean.class);
                // Page 1 replaces the list, so the reload after posting shows no duplicates; later
                // pages append.
                if (page == 1) {
                    list.clear();
                }
                if (data != null) {
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // An empty or missing page ends loading. For example, page 3 returning [] calls
                // loadMoreEnd, and no further load-more requests follow.
                if (data == null || data.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void sendComment() {
        // Trimmed first, so input of only spaces counts as empty and no request is sent.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请输入评论内容");
            return;
        }
        // uid, token and nickname come from the cached user model at the moment of sending.
        CuckooApiUtils.requestAddVideoCommon(CuckooModelUtils.getUserInfoModel().getUid(),
                CuckooModelUtils.getUserInfoModel().getToken(),
                CuckooModelUtils.getUserInfoModel().getNickname(),
                vid, content, "", "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null etComment means the view is gone; the reset and reload are then
                        // skipped.
                        if (new CuckooApiResultUtils<>().getResult(response.body()) != null && etComment != null) {
                            etComment.setText("");
                            page = 1;
                            requestGetData();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later callbacks check these for null and return early instead of touching a destroyed
        // view.
        adapter = null;
        etComment = null;
    }

    private static class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

        CommentAdapter(List<CommentBean> data) {
            super(R.layout.item_video_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            CuckooUtils.loadNetAndErrorImg(item.getHeadpic(), helper.getView(R.id.comment_avatar), R.drawable.app_icon);
            // Fills each row from CommentBean's fields, with the comment text taken from c_content
            // and the time from addtime.
            helper.setText(R.id.comment_nickname, item.getNickname());
            helper.setText(R.id.comment_content, item.getC_content());
            helper.setText(R.id.comment_time, item.getAddtime());
        }
    }

    /**
     * One comment of api/comment/lists, fields named as its JSON keys.
     */
    public static class CommentBean {
        private String nickname;
        private String headpic;
        private String c_content;
        private String addtime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getC_content() {
            return c_content;
        }

        public void setC_content(String c_content) {
            this.c_content = c_content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
