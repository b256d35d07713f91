package com.torvavex.douyin.main.mine.view;

import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * Receives the result of saving the edited profile (MinePagePresenter.saveProfile).
 */
public interface SaveProfileViewInterface {

    void onSaveProfileSuccess(UserInfoBean bean);

    void onSaveProfileFailed();
}
