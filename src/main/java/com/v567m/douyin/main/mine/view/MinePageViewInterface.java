/*
 * Callbacks a mine-page view receives when loading user info succeeds, with the data, or fails.
 */
package com.v567m.douyin.main.mine.view;

import com.torvavex.douyin.main.mine.bean.MinePageBean;

public interface MinePageViewInterface {

    void onGetUserInfoSuccess(MinePageBean minePageBean);

    void onGetUserInfoFailed();

}
