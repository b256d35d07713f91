/*
 * Receives the nearby video list or an error message.
 */
package com.v567m.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface NearbyPagePre {
    void onNearbySuccess(VideoList videoList);

    void onNearbyFailed(String errorMsg);

}
