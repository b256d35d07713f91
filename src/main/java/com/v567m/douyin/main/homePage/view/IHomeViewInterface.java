/*
 * Implemented by the view that receives recommended and nearby video lists, or error messages,
 * from HomePresenter.
 */
package com.v567m.douyin.main.homePage.view;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface IHomeViewInterface {
    void onHomeSuccess(VideoList videoList);

    void onHomeFailed(String errorMsg);

    void onNearbySuccess(VideoList body);

    void onNearbyFailed(String msg);

}
