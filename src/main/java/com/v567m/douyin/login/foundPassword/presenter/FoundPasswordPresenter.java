/*
 * Sends the two password-recovery requests for a phone number as JSON posts through OkGoUtils: one
 * asks the server to text a verification code, the other submits phone, code and new password
 * together. On a successful reset it stores the returned token, writes the returned user to the
 * local database and only then tells the view. Any failure of either request only shows the
 * server's error message as a long toast.
 */
package com.v567m.douyin.login.foundPassword.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.db.DBManager;
import com.v567m.douyin.login.foundPassword.view.FoundPasswordView;
import com.v567m.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class FoundPasswordPresenter extends BasePresenter<FoundPasswordView> {
    /**
     * View that receives the success callback; it is set once in the constructor and used as-is
     * inside the request callback.
     */
    private final FoundPasswordView foundPasswordView;

    public FoundPasswordPresenter(FoundPasswordView foundPasswordView) {
        this.foundPasswordView = foundPasswordView;
    }



    public void getSendCode(String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // The send-code reply is parsed into GetSendCodeModel but not read, so only a failure is
        // visible to the user.
        OkGoUtils.postByJson("http://www.videoapp.example/api/login/send_code", this, map, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }

            @Override
            public void onReqSuccess(GetSendCodeModel result) {

            }
        });
    }


    public void checkSendCodePass(String tel, String code, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        map.put("password", password);
        OkGoUtils.postByJson("https://www.videoapp.example/api/login/check_code_pass",this, map, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
            @Override
            public void onReqSuccess(UserInfoBean userInfoBean) {
                // The token is saved before the database update and the view callback, so by the
                // time changePassWordSuccess runs the new session is already stored.
                SharedPerferenceUtil.saveToken(userInfoBean.getToken());
                DBManager.updateUser(userInfoBean);
                foundPasswordView.changePassWordSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }


}
