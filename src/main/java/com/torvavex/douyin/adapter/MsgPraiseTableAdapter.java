/*
 * Binds each like received, one MsgPraiseBackBean.DataBean, to an item_msg_praise row: the liker's
 * head picture and nickname, the time, and the liked video's cover.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgPraiseBackBean;
import com.torvavex.douyin.utils.CuckooUtils;

import java.util.List;

/**
 * A row of the likes received: who liked, when, and the cover of the liked video.
 */
public class MsgPraiseTableAdapter extends BaseQuickAdapter<MsgPraiseBackBean.DataBean, BaseViewHolder> {

    public MsgPraiseTableAdapter(Context context, List<MsgPraiseBackBean.DataBean> data) {
        super(R.layout.item_msg_praise, data);
        // mContext is the base adapter's context field, and setting it here gives it a value
        // before any row is bound.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgPraiseBackBean.DataBean item) {
        CuckooUtils.loadNetAndErrorImg(item.getHeadpic(), helper.getView(R.id.praise_user_head), R.drawable.app_icon);
        helper.setText(R.id.praise_user_name, item.getNickname());
        // addtime is shown as the server sent it, with no formatting.
        helper.setText(R.id.praise_time, item.getAddtime());
        CuckooUtils.loadNetImgToView(item.getImg(), helper.getView(R.id.praise_video_img), R.drawable.cover_default);
    }
}
