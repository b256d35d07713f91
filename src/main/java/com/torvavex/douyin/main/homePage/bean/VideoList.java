package com.torvavex.douyin.main.homePage.bean;

import java.util.List;

/**
 * One page of videos: the response's data is {"data":[video, ...]}.
 */
public class VideoList {

    private List<Video> data;

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
