/*
 * Logs a user in by phone number and password: the two values are posted as JSON, and a successful
 * UserInfoBean response is stored and passed on to the view. On success the token is saved, the
 * user record is written to the database, and then the view is told to open the main page. On
 * failure only the error message is shown as a long toast, and the view is not called.
 */
package com.v567m.douyin.login.usePasswordLogin.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePassLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class UsePassLoginPresenter extends BasePresenter<UsePassLoginView> {


    UsePassLoginView mLoginView;
    public UsePassLoginPresenter(UsePassLoginView loginView) {
        this.mLoginView = loginView;
    }

    public void checkPassword(String tel,String password) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("tel",tel);
        params.put("password", password);


        // The presenter itself is passed as the request's second argument, and the response is
        // parsed into UserInfoBean before either callback runs.
        OkGoUtils.postByJson("https://www.app-server.example/api/login/pass_login", this, params, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
            @Override
            public void onReqSuccess(UserInfoBean result) {
                // The token and the database record are both saved before openMainPage is called,
                // so they are already in place when the view changes screens.
                SharedPerferenceUtil.saveToken(result.getToken());
                //保存数据到数据库
                DBManager.createUser(result);
                mLoginView.openMainPage();
            }

            @Override
            public void onReqFailed(String errorMsg) {

                ToastUtil.showLongToast(errorMsg);
            }
        });

    }
}
