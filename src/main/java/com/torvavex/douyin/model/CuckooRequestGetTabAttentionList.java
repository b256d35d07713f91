package com.torvavex.douyin.model;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * One page of the followed users' videos (api/follow/lists): data is {"data":[video, ...]}.
 */
public class CuckooRequestGetTabAttentionList {

    private List<Video> data;

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
