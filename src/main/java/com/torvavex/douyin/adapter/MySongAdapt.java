/*
 * Lists device songs through a BaseAdapter: each row shows a Song's title and singer, and the item
 * id is simply the row position.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Song;

import java.util.List;

/**
 * Rows of the songs found on the device.
 */
public class MySongAdapt extends BaseAdapter {

    private Context context;
    private List<Song> list;

    public MySongAdapt(Context context, List<Song> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused and only its two texts are rewritten; the views are looked
        // up again each time because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_song, parent, false);
        }
        Song song = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_song_name)).setText(song.song);
        ((TextView) convertView.findViewById(R.id.tv_song_singer)).setText(song.singer);
        return convertView;
    }
}
