package com.v567m.douyin.main.mine.view;

import com.v567m.douyin.main.mine.bean.MinePageBean;

/**
 * Receives the result of loading the user's profile page data.
 */
public interface MinePageViewInterface {

    void onGetUserInfoSuccess(MinePageBean minePageBean);

    void onGetUserInfoFailed();

}
