package com.torvavex.douyin.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

/**
 * Receives one page of a user's works or liked videos.
 */
public interface MineVideoInterface {

    void onGetLikeVideoListSuccess(VideoList videoList);

    void onGetLikeVideoListFailed();

    void onGetOwenVideoListSuccess(VideoList videoList);

    void onGetOwenVideoListFailed();
}
