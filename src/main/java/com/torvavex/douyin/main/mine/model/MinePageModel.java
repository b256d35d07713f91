/*
 * Sends the two network requests behind the user's own page and passes each result to a presenter
 * instead of returning it. getUserInfo posts the stored token as JSON and hands the parsed
 * MinePageBean to UserInfoPre. saveProfile adds the token to the caller's form fields, posts them,
 * and passes the parsed UserInfoBean to SaveProfilePre. Both calls are asynchronous, so callers
 * must wait for the presenter callbacks. In the code shown, every failure path ends in the
 * presenter's failure method.
 */
package com.torvavex.douyin.main.mine.model;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.v567m.douyin.main.mine.presenter.SaveProfilePre;
import com.v567m.douyin.main.mine.presenter.UserInfoPre;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MinePageModel {

    public void getUserInfo(final UserInfoPre pre) {

        HashMap<String, Object> maps = new HashMap<>();
        // The token from shared preferences is the only field sent, so the server identifies the
        // user by it alone.
        maps.put("token", SharedPerferenceUtil.getToken());
        OkGoUtils.postByJson(
                "http://app.example/api/user/info",
                this,
                maps,
                MinePageBean.class,
                new ReqCallBack<MinePageBean>() {
                    @Override
                    public void onReqSuccess(MinePageBean result) {
                        pre.onGetUserInfoSuccess(result);

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // The error text is only shown as a toast; the presenter's failure
                        // callback takes no message.
                        ToastUtil.showLongToast(errorMsg);
                        pre.onGetUserInfoFailed();

                    }
                }
        );
    }

    /**
     * The token is written into the caller's own map, so a map that is reused later still carries
     * it.
     */
    public void saveProfile(final SaveProfilePre saveProfilePre, HashMap<String, String> map) {
        map.put("token", SharedPerferenceUtil.getToken());
        OkGo.<String>post("https://app.example/api/user/edit")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils<UserInfoBean> utils = new CuckooApiResultUtils<>();
                        // A null from getResult is reported as a failed save, the same way a
                        // transport error is in onError.
                        String result = utils.getResult(response.body());
                        if (result != null) {
                            // The result string is parsed into a fresh UserInfoBean, and that
                            // object is what the presenter receives.
                            UserInfoBean userInfo = JSON.parseObject(result, UserInfoBean.class);
                            saveProfilePre.onSaveProfileSuccess(userInfo);
                        } else {
                            saveProfilePre.onSaveProfileFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        saveProfilePre.onSaveProfileFailed();
                    }

                });
    }
}
