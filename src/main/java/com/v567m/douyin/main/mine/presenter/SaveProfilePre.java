/*
 * Callback through which a profile save reports its parsed user data or a failure.
 */
package com.v567m.douyin.main.mine.presenter;

import com.torvavex.douyin.login.userBean.UserInfoBean;

public interface SaveProfilePre {

    void onSaveProfileSuccess(UserInfoBean bean);

    void onSaveProfileFailed();
}
