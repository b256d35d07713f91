/*
 * Binds each Video of the grid to one item_tab_attention cell, loading two network images and
 * setting two texts.
 */
package com.torvavex.douyin.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;

import java.util.List;

/**
 * A cell of the VIP tab's two-column grid: the video's cover, its like count and its owner.
 */
public class CuckooTabLAttentionAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public CuckooTabLAttentionAdapter(List<Video> data) {
        super(R.layout.item_tab_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Each image load gets its own drawable: cover_default for the cover and app_icon for the
        // owner's head picture.
        CuckooUtils.loadNetImgToView(item.getImg(), helper.getView(R.id.video_img), R.drawable.cover_default);
        // The follow count goes through String.valueOf because an int passed to setText would be
        // read as a string resource id.
        helper.setText(R.id.like_num, String.valueOf(item.getFollow_num()));
        CuckooUtils.loadNetAndErrorImg(item.getHeadpic(), helper.getView(R.id.owner_img), R.drawable.app_icon);
        helper.setText(R.id.owner_name, item.getNickname());
    }
}
