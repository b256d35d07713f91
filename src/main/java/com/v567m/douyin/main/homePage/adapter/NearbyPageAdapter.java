/*
 * Binds a list of Video items to item_image cards in a RecyclerView. onCreateViewHolder inflates a
 * card, and MyViewHolder looks up its five views once. onBindViewHolder then fills them for one
 * position from mData and wires a cover click that hands the whole list and the position to the
 * supplied VideoOnClickLister. The constructor stores the list reference as given, so later
 * changes to that list show once the adapter is notified.
 */
package com.v567m.douyin.main.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v567m.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoOnClickLister;
import com.torvavex.douyin.utils.CuckooUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyPageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Video> mData;
    /**
     * Receives the list and the tapped position on each cover click.
     */
    private final VideoOnClickLister click;

    public NearbyPageAdapter(Context mContext, List<Video> mData, VideoOnClickLister click) {
        this.mContext = mContext;
        this.mData = mData;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position indexes mData directly; because getItemCount returns 0 for a null list, no
        // bind happens while mData is null.
        Video mVideoBean = mData.get(position);
        //设置视频封面
        CuckooUtils.loadNetImgToView(mVideoBean.getImg(), myViewHolder.videoImg, R.drawable.cover_default);
        myViewHolder.videoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this card was bound.
                click.onItemClick(mData, position);
            }
        });

        //设置用户信息
        CuckooUtils.loadNetAndErrorImg(mVideoBean.getHeadpic(), myViewHolder.ownerImg, R.drawable.cover_default);
        myViewHolder.ownerName.setText(mVideoBean.getNickname());
        myViewHolder.likeNum.setText(String.valueOf(mVideoBean.getFollow_num()));

        //设置视频标题
        myViewHolder.videoTitle.setText(mVideoBean.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView videoImg;
        private TextView ownerName;
        private TextView videoTitle;
        private CircleImageView ownerImg;
        private TextView likeNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            videoImg = itemView.findViewById(R.id.video_img);
            ownerName = itemView.findViewById(R.id.owner_name);
            videoTitle = itemView.findViewById(R.id.video_title);
            ownerImg = itemView.findViewById(R.id.owner_img);
            likeNum = itemView.findViewById(R.id.like_num);
        }
    }
}
