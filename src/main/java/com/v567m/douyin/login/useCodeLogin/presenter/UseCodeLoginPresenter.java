/*
 * Drives phone-code login and the related code requests. checkSendCode posts phone, code and the
 * app's current coordinates; when the reply's invitation1 is zero, the user must supply an
 * invitation code, which setUserInvitation registers before login continues. doLoginIM stores the
 * VIP time and invite flag, fetches an IM signature with the user's token and logs into the
 * Tencent IM SDK as "bogo_" plus the uid. Only after that IM login succeeds are the token, the
 * database row and the user model saved and the main page opened.
 */
package com.v567m.douyin.login.useCodeLogin.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.v567m.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.v567m.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.v567m.douyin.login.useCodeLogin.view.UseCodeLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.model.CuckooGetQSign;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class UseCodeLoginPresenter extends BasePresenter<UseCodeLoginView> {
    /**
     * Package-visible view reference that every callback uses to report failure, ask for an
     * invitation code or open the main page.
     */
    UseCodeLoginView mLoginView;

    public UseCodeLoginPresenter(UseCodeLoginView mLoginView) {
        this.mLoginView = mLoginView;
    }

    public void getSendCode(String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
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

    /**
     * Like getSendCode, but also sends the session token and targets the pay-password code
     * endpoint; its reply is ignored apart from error toasts.
     */
    public void getSendPayPasswordCode(String token, String tel) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("token", token);

        OkGoUtils.postByJson("http://www.videoapp.example/api/login/send_code_pay_pass", this, map, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }

            @Override
            public void onReqSuccess(GetSendCodeModel result) {

            }
        });
    }

    public void checkSendCode(String tel, String code, String invitecode) {
        HttpParams params = new HttpParams();
        params.put("tel", tel);
        params.put("code", code);
        // The coordinates are read from the application singleton at call time, so they are
        // whatever values were last stored there.
        params.put("longitude", MyApplication.getInstance().lng);
        params.put("latitude", MyApplication.getInstance().lat);
        // Posted as form params through OkGo directly rather than through the JSON helper, and
        // with no request tag.
        OkGo.<String>post("https://www.videoapp.example/api/login/check_code").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                // A null result only hides the wait dialog and stops here; loginFailure is not
                // called in this case.
                if (result != null) {
                    UserInfoBean userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                    // Example: invitation1 0 with an empty invitecode gives a toast and
                    // invitecode() so the view can ask for one; 0 with a code goes to
                    // setUserInvitation; any other value goes straight to IM login.
                    if (userInfoBean.getInvitation1() == 0) {
                        if (TextUtils.isEmpty(invitecode)) {
                            CuckooDialogHelp.hideWaitDialog();
                            ToastUtil.showShortToast("请填写邀请码");
                            mLoginView.invitecode();
                        } else {
                            setUserInvitation(invitecode, userInfoBean);

                        }
                    } else {
                        // Parses the result string again into a new bean instead of reusing
                        // userInfoBean.
                        doLoginIM(JSON.parseObject(result, UserInfoBean.class));
                    }

                } else {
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

    private void setUserInvitation(String invitecode, UserInfoBean userInfoBean) {

        CuckooApiUtils.setUserInvitation(userInfoBean.getToken(), invitecode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserInfoBean result = JSON.parseObject(response.body(), UserInfoBean.class);
                // Success is the status string "200"; the invite flag is then saved as "1", and
                // login continues with the bean from check_code rather than with this reply.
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

    public void doLoginIM(UserInfoBean result) {
        // These preferences are written before the IM signature request, so they change even if
        // the IM login later fails.
        SharedPerferenceUtil.saveVipTime(String.valueOf(result.getVip_time()));
        SharedPerferenceUtil.saveVideoRecord("");
        // Example: invitation1 0 stores "1" and invitation1 5 stores "5", so the stored flag is
        // never "0".
        if (result.getInvitation1() == 0) {
            SharedPerferenceUtil.saveInvite("1");
        } else {
            SharedPerferenceUtil.saveInvite(String.valueOf(result.getInvitation1()));
        }
        CuckooApiUtils.requestGetIMSign(result.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String data = resultUtils.getResult(response.body());
                if (data != null) {
                    CuckooGetQSign model = JSON.parseObject(data, CuckooGetQSign.class);
                    // The IM identifier is "bogo_" followed by the uid; for example, uid 42 logs
                    // in as bogo_42 with the signature just fetched.
                    TIMManager.getInstance().login("bogo_" + result.getUid(), model.getSig(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.showLongToast("登录IM失败 error:" + s);
                            mLoginView.loginFailure();
                        }

                        @Override
                        public void onSuccess() {
                            // The token, signature and user data are persisted only here, after IM
                            // login succeeds, so a failed IM login leaves no new session saved.
                            SharedPerferenceUtil.saveToken(result.getToken());
                            result.setSig(model.getSig());

                            DBManager.updateUser(result);
                            CuckooModelUtils.updateUserInfoModel(result);
                            if (result.getIsregister().equals("1")) {
                                mLoginView.openMainPage();
                            } else {
                                mLoginView.openMainPage();
                            }
                        }
                    });
                } else {
                    // A missing signature payload only hides the wait dialog and skips both the IM
                    // login and the failure callback.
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
