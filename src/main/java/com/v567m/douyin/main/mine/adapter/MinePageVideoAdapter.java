/*
 * Binds a list of Video items to cells on the user's own page. Each cell loads the video's cover
 * from the network, with a placeholder drawable, and shows one count from the item as text.
 */
package com.v567m.douyin.main.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.v567m.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;

import java.util.List;

public class MinePageVideoAdapter extends BaseQuickAdapter<Video,BaseViewHolder> {

    private Context mContext;

    public MinePageVideoAdapter(@Nullable List<Video> data, Context context) {
        // Every row inflates item_mine_page_video, and the initial data list may be null, as the
        // annotation allows.
        super(R.layout.item_mine_page_video, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        CuckooUtils.loadNetImgToView(item.getImg(), helper.getView(R.id.video_img), R.drawable.pic_public_cover);

        // The like_num view shows the item's getFollow_num value converted to text.
        helper.setText(R.id.like_num, String.valueOf(item.getFollow_num()));
    }
}
