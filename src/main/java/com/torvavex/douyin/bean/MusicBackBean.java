/*
 * Parses one page of Music with Gson; the data list is null when the JSON has no data key.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of music (api/music/lists, api/music/favorite): data is {"data":[music, ...]}.
 */
public class MusicBackBean {

    public static MusicBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MusicBackBean.class);
    }

    private List<Music> data;

    public List<Music> getData() {
        return data;
    }

    public void setData(List<Music> data) {
        this.data = data;
    }
}
