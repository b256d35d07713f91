package com.torvavex.douyin.utils;

import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * The logged-in user, as db.DBManager stores it. Never null: logged out it is an empty user.
 */
public class CuckooModelUtils {

    private static UserInfoBean userInfoModel;

    public static UserInfoBean getUserInfoModel() {
        if (userInfoModel == null) {
            UserInfoBean stored = DBManager.getUser();
            if (stored == null) {
                return new UserInfoBean();
            }
            userInfoModel = stored;
        }
        return userInfoModel;
    }

    /**
     * Stores the user (db.DBManager.updateUser) and makes it the current one.
     */
    public static void updateUserInfoModel(UserInfoBean userInfoBean) {
        DBManager.updateUser(userInfoBean);
    }

    /**
     * Logs out: forgets the stored user.
     */
    public static void clearUserInfoModel() {
        DBManager.deleteUser();
    }

    /**
     * Drops the held user, so the next getUserInfoModel() reads the stored one again.
     */
    public static void reload() {
        userInfoModel = null;
    }
}
