package com.torvavex.douyin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

import org.junit.Test;

public class StoredUserTest extends AppTestBase {

    private static UserInfoBean user(String uid, String token, String nickname) {
        UserInfoBean u = new UserInfoBean();
        u.setUid(uid);
        u.setToken(token);
        u.setNickname(nickname);
        return u;
    }

    /** The model after a restart: whatever it held is dropped and read again from the store. */
    private static UserInfoBean restarted() {
        CuckooModelUtils.reload();
        return CuckooModelUtils.getUserInfoModel();
    }

    @Test
    public void storedUserSurvivesRestartAndLogoutLeavesEmptyUser() {
        DBManager.createUser(user("10001", "t1", "小明"));
        assertEquals("t1", restarted().getToken());

        UserInfoBean edited = CuckooModelUtils.getUserInfoModel();
        edited.setNickname("大明");
        DBManager.updateUser(edited);
        UserInfoBean back = restarted();
        assertEquals("10001", back.getUid());
        assertEquals("大明", back.getNickname());
        assertEquals("t1", back.getToken());

        CuckooModelUtils.clearUserInfoModel();
        UserInfoBean empty = restarted();
        assertNotNull(empty);
        assertEquals("", empty.getUid());
        assertEquals("", empty.getToken());
        assertFalse(MyApplication.getInstance().isIsLogin());
    }

    @Test
    public void updateUserInsertsWhenAbsentAndReplacesAnotherUser() {
        DBManager.updateUser(user("10002", "t2", "小红"));
        assertEquals("t2", restarted().getToken());

        DBManager.updateUser(user("10003", "t3", "阿杰"));
        UserInfoBean back = restarted();
        assertEquals("10003", back.getUid());
        assertEquals("阿杰", back.getNickname());
        assertEquals("t3", back.getToken());
    }
}
