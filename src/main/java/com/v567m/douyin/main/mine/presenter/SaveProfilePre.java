package com.v567m.douyin.main.mine.presenter;

import com.v567m.douyin.login.userBean.UserInfoBean;

public interface SaveProfilePre {

    void onSaveProfileSuccess(UserInfoBean bean);

    void onSaveProfileFailed();
}
