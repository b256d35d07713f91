/*
 * Sends the phone number and password as a JSON POST to the password-login endpoint. On success it
 * saves the returned token, stores the user through DBManager, and tells the view to open the main
 * page. On failure it only shows the error text as a toast.
 */
package com.torvavex.douyin.login.usePasswordLogin.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePassLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UsePassLoginPresenter extends BasePresenter<UsePassLoginView> {
  UsePassLoginView mLoginView;

  public UsePassLoginPresenter(UsePassLoginView loginView) {
    this.mLoginView = loginView;
  }

  public void checkPassword(String tel, String password) {
    Map<String, Object> params = new HashMap<>();
    params.put("tel", tel);
    params.put("password", password);
    // The presenter itself is passed as the second argument, together with UserInfoBean as the
    // type the response is parsed into.
    OkGoUtils.postByJson("https://api.server.example/api/login/pass_login", this, params, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
      @Override
      public void onReqSuccess(UserInfoBean result) {
        // The token and the user record are stored before openMainPage, so the next screen can
        // read both.
        SharedPerferenceUtil.saveToken(result.getToken());
        DBManager.createUser(result);
        mLoginView.openMainPage();
      }

      @Override
      public void onReqFailed(String errorMsg) {
        // The view gets no callback here, so anything the view put up before the request stays on
        // screen.
        ToastUtil.showLongToast(errorMsg);
      }
    });
  }
}
