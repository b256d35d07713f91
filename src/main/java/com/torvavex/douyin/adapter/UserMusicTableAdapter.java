package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Music;

import java.util.List;

/**
 * Rows of the music picker's hot or favourite list. The selected row (an adapter position, so the
 * header counts) is highlighted and shows the collect button with the track's favourite state.
 */
public class UserMusicTableAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    private int select = -1;
    /**
     * 0 the hot list, 1 the favourites.
     */
    private int type = 0;

    public UserMusicTableAdapter(Context context, @Nullable List<Music> data) {
        super(R.layout.item_user_music, data);
        this.mContext = context;
        // The picker sets the collect button's listener on the tapped row's view and then redraws
        // the list, so each row keeps its own view holder across that redraw.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A changed row (its favourite state) is redrawn in the same view, keeping that listener.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.music_title, item.getTitle());
        helper.setText(R.id.music_author, item.getAuthor());
        helper.setText(R.id.music_duration, item.getDuration());
        boolean selected = helper.getLayoutPosition() == select;
        helper.itemView.setBackgroundColor(selected ? 0xFFEEEEEE : 0xFFFFFFFF);
        View collection = helper.getView(R.id.music_sticker_collection);
        collection.setVisibility(selected ? View.VISIBLE : View.GONE);
        helper.setText(R.id.music_sticker_collection, item.getMf_status() == 1 ? "已收藏" : "收藏");
    }
}
