/*
 * A callback through which a video list hands over its whole list and the tapped index.
 */
package com.torvavex.douyin.main.video;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * 视频列表条目点击：传回整个列表和点中的下标
 */
public interface VideoOnClickLister {
    void onItemClick(List<Video> list, int position);
}
