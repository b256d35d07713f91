/*
 * Callback through which a profile counts request reports its bean or a failure.
 */
package com.v567m.douyin.main.mine.presenter;

import com.torvavex.douyin.main.mine.bean.MinePageBean;

public interface UserInfoPre {

   void onGetUserInfoSuccess(MinePageBean minePageBean);

   void onGetUserInfoFailed();

}
