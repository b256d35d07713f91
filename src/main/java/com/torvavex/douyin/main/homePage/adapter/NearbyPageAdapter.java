/*
 * Binds a list of Video items into RecyclerView cards, one card per item. onCreateViewHolder
 * inflates item_image, and MyViewHolder looks up its five child views once. onBindViewHolder fills
 * the cover, avatar, nickname, count and title for one position, then wires a tap on the cover to
 * the VideoOnClickLister. The list is kept by reference, not copied, so binding always reads the
 * caller's current list.
 */
package com.torvavex.douyin.main.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoOnClickLister;
import com.torvavex.douyin.utils.CuckooUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyPageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<Video> mData;
    /**
     * Receives every cover tap; it is called without a null check, so it must be non-null.
     */
    private final VideoOnClickLister click;

    public NearbyPageAdapter(Context mContext, List<Video> mData, VideoOnClickLister click) {
        this.mContext = mContext;
        this.mData = mData;
        this.click = click;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the inflater does not apply the root layout
        // params declared in item_image.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // mData is read without a null check here; when mData is null, getItemCount returns 0, so
        // no bind is requested.
        final Video itemBean = mData.get(position);
        //专辑缩略图
        CuckooUtils.loadNetImgToView(itemBean.getImg(), myHolder.videoImg, R.drawable.cover_default);
        // A new listener is set on each bind, so a recycled view always reports the item it
        // currently shows.
        myHolder.videoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets the whole list and the bound index, and looks the video up
                // itself.
                click.onItemClick(mData,position);
            }
        });
        // The avatar and the cover both fall back to cover_default.
        CuckooUtils.loadNetAndErrorImg(itemBean.getHeadpic(), myHolder.ownerImg, R.drawable.cover_default);
        // The count shown under likeNum comes from getFollow_num and is passed through
        // String.valueOf, because setText with a bare int would be taken as a string resource id.
        myHolder.ownerName.setText(itemBean.getNickname());
        //喜欢数目
        myHolder.likeNum.setText(String.valueOf(itemBean.getFollow_num()));
        //专辑标题
        myHolder.videoTitle.setText(itemBean.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Holds the five child views so that rebinding during scrolling does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView videoImg;
        private TextView ownerName;
        private TextView videoTitle;
        private CircleImageView ownerImg;
        private TextView likeNum;

        public MyViewHolder(View view) {
            super(view);
            videoImg = view.findViewById(R.id.video_img);
            ownerName = view.findViewById(R.id.owner_name);
            videoTitle = view.findViewById(R.id.video_title);
            ownerImg = view.findViewById(R.id.owner_img);
            likeNum = view.findViewById(R.id.like_num);

        }

    }
}
