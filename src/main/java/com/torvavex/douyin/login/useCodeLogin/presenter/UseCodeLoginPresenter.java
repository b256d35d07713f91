/*
 * Drives code-based login: it requests verification codes, checks a phone and code with the
 * server, sets an invitation code if needed, then logs the user into the Tencent IM SDK and stores
 * the session. Control runs checkSendCode, then setUserInvitation when getInvitation1() is 0, then
 * doLoginIM, each step starting the next from its asynchronous success callback. Network errors
 * call loginFailure on the view. A rejected server result only hides the wait dialog. The two
 * send-code methods are independent requests that only toast an error message.
 */
package com.torvavex.douyin.login.useCodeLogin.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.v567m.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.model.CuckooGetQSign;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.HashMap;

public class UseCodeLoginPresenter extends BasePresenter<UseCodeLoginView> {

    /**
     * Set once in the constructor; every asynchronous callback reports back through it.
     */
    UseCodeLoginView mLoginView;

    public UseCodeLoginPresenter(UseCodeLoginView loginView) {

        mLoginView = loginView;

    }

    /**
     * Posts {"tel": phone} as JSON; a successful result is ignored and only a failure message is
     * shown.
     */
    public void getSendCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        OkGoUtils.postByJson("http://app-server.example/api/login/send_code", this, params, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqSuccess(GetSendCodeModel result) {

            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }

    /**
     * Same as getSendCode, but the body also carries the session token.
     */
    public void getSendPayPasswordCode(String token,String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("token", token);
        OkGoUtils.postByJson("http://app-server.example/api/login/send_code_pay_pass", this, params, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqSuccess(GetSendCodeModel result) {

            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }


    /**
     * Longitude and latitude are read from the application singleton at call time. invitecode
     * matters only when the returned user has getInvitation1() equal to 0.
     */
    public void checkSendCode(final String phone, final String code, final String invitecode) {

        HttpParams params = new HttpParams();
        params.put("tel", phone);
        params.put("code", code);
        params.put("longitude", MyApplication.getInstance().lng);
        params.put("latitude", MyApplication.getInstance().lat);

        OkGo.<String>post("https://app-server.example/api/login/check_code")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils<UserInfoBean> resultUtils = new CuckooApiResultUtils<>();
                        String data = resultUtils.getResult(response.body());
                        // A null result from getResult ends the flow with only the wait dialog
                        // hidden; loginFailure is not called.
                        if (data != null) {
                            UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                            if (userInfoBean.getInvitation1() == 0) {

                                // Example: with getInvitation1() at 0 and invitecode "", the
                                // dialog is hidden, a toast asks for a code, and login stops; with
                                // "ABC", setUserInvitation continues the flow.
                                if (TextUtils.isEmpty(invitecode)) {
                                    CuckooDialogHelp.hideWaitDialog();
                                    ToastUtil.showShortToast("请填写邀请码");
                                } else {
                                    setUserInvitation(invitecode, userInfoBean);
                                }
                            } else {
                                // Parses the same payload again, giving a bean equal to
                                // userInfoBean.
                                doLoginIM(JSON.parseObject(data, UserInfoBean.class));
                            }
                        } else {
                            CuckooDialogHelp.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport or HTTP errors end the login and notify the view.
                        mLoginView.loginFailure();
                    }
                });
    }


    /**
     * Submits the invitation code with the token from check_code. On success, login continues with
     * the bean from check_code, so the token and uid come from that response, not this one.
     */
    private void setUserInvitation(String invite, final UserInfoBean userInfoBean) {

        CuckooApiUtils.setUserInvitation(userInfoBean.getToken(), invite, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserInfoBean result = JSON.parseObject(response.body(), UserInfoBean.class);
                // Status is compared as the string "200"; any other status toasts the server
                // message and stops.
                if (result.getStatus().equals("200")) {
                    SharedPerferenceUtil.saveInvite("1");
                    doLoginIM(userInfoBean);
                } else {
                    CuckooDialogHelp.hideWaitDialog();
                    ToastUtil.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mLoginView.loginFailure();
            }
        });
    }

    /**
     * Saves the VIP time, clears the stored video record and sets the invite flag before the IM
     * steps. These values are written even if a later step fails. Example: invitation1 of 0 stores
     * "1", and 5 stores "5".
     */
    public void doLoginIM(final UserInfoBean userInfoBean) {
        SharedPerferenceUtil.saveVipTime(String.valueOf(userInfoBean.getVip_time()));

        SharedPerferenceUtil.saveVideoRecord("");
        if (userInfoBean.getInvitation1() == 0) {
            SharedPerferenceUtil.saveInvite("1");
        } else {
            SharedPerferenceUtil.saveInvite(String.valueOf(userInfoBean.getInvitation1()));
        }

        // The IM signature is fetched with the user's token and must arrive before the IM login
        // can start.
        CuckooApiUtils.requestGetIMSign(userInfoBean.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<CuckooGetQSign> resultUtils = new CuckooApiResultUtils<>();

                String data = resultUtils.getResult(response.body());
                if (data != null) {
                    final CuckooGetQSign model = JSON.parseObject(data, CuckooGetQSign.class);
                    // The IM identity is the uid with a fixed prefix, authenticated by the
                    // signature the server returned.
                    TIMManager.getInstance().login(
                            "bugu_" + userInfoBean.getUid(),
                            model.getSig(),
                            new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    // The SDK's error description is shown before the view is told
                                    // that login failed.
                                    ToastUtil.showLongToast("登录IM失败 error:" + desc);
                                    mLoginView.loginFailure();
                                }

                                @Override
                                public void onSuccess() {

                                    // The token is saved, the signature copied into the bean and
                                    // the bean stored in the database and model cache only after
                                    // IM login succeeds.
                                    SharedPerferenceUtil.saveToken(userInfoBean.getToken());
                                    userInfoBean.setSig(model.getSig());
                                    DBManager.updateUser(userInfoBean);
                                    CuckooModelUtils.updateUserInfoModel(userInfoBean);
                                    if (userInfoBean.getIsregister().equals("1")) {
                                        mLoginView.openMainPage();
                                    } else {
                                        mLoginView.openMainPage();
                                    }
                                }
                            });
                } else {
                    // No signature data: the flow stops with only the wait dialog hidden.
                    CuckooDialogHelp.hideWaitDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mLoginView.loginFailure();
            }
        });
    }
}
