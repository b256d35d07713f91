/*
 * Shows music types as a grid of text cells, one per DataBean, and passes taps to an
 * OnItemListener. total is the server's full count of types, while datas may hold only some of
 * them. When total exceeds 7, getItemCount adds one cell after the data, and onBindViewHolder
 * fills it as the toggle cell. The caller swaps the list with setDatas and must refresh the
 * adapter itself, because setDatas sends no change notice.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MusicType;

import java.util.List;

/**
 * The music type grid. With more than 7 types a last cell reads 更多 while only some are shown and
 * 收起 while all are.
 */
public class MusicTypeAdapter extends RecyclerView.Adapter<MusicTypeAdapter.ViewHolder> {

    public interface OnItemListener {
        void onClick(int position, MusicType.DataBean dataBean);

        void onMoreClick();

        void onShouQiClick();
    }

    private Context context;
    private List<MusicType.DataBean> datas;
    /**
     * Full number of types; it decides both whether the toggle cell exists and which label it
     * shows.
     */
    private int total;
    private OnItemListener onItemListener;

    public MusicTypeAdapter(Context context, List<MusicType.DataBean> datas, int total) {
        this.context = context;
        this.datas = datas;
        this.total = total;
    }

    public void setDatas(List<MusicType.DataBean> datas) {
        this.datas = datas;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position == datas.size()) {
            // The label is fixed at bind time. For example, with total 20, 8 shown types give 更多
            // and 20 shown types give 收起, and the listener is told which of the two was tapped.
            final boolean more = datas.size() < total;
            holder.title.setText(more ? "更多" : "收起");
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener == null) {
                        return;
                    }
                    if (more) {
                        onItemListener.onMoreClick();
                    } else {
                        onItemListener.onShouQiClick();
                    }
                }
            });
            return;
        }
        final MusicType.DataBean dataBean = datas.get(position);
        holder.title.setText(dataBean.getMt_title());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // position is captured at bind time and equals the list index, because the
                    // toggle cell only ever comes after the data.
                    onItemListener.onClick(position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a total of 7 or less no toggle cell is added, so a short list never shows 更多 or 收起.
        return total > 7 ? datas.size() + 1 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_music_type);
        }
    }
}
