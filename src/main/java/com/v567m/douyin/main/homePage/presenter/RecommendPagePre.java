/*
 * Receives the recommended video list or an error message.
 */
package com.v567m.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface RecommendPagePre {
    void onHomeSuccess(VideoList videoList);

    void onHomeFailed(String errorMsg);
}
