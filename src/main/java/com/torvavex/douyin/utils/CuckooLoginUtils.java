/*
 * Signs the stored user into Tencent IM in two steps: it fetches a user signature from the server
 * for the stored token, then passes that signature to the TIMManager login. Only after IM accepts
 * the login is the signature written onto the user and saved with DBManager. A missing token,
 * empty data or an unparsable model just returns, and an IM error is only logged.
 */
package com.torvavex.douyin.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.model.CuckooGetQSign;

/**
 * Login helpers for the stored user.
 */
public class CuckooLoginUtils {

    /**
     * Logs the stored user into Tencent IM as "bugu_" + uid, with a signature fetched for its token
     * (as the code login does), and stores that signature with the user.
     */
    public static void logIM() {
        final UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        // With no token the signature request cannot be made, so nothing happens for a user who is
        // not logged in.
        if (TextUtils.isEmpty(user.getToken())) {
            return;
        }
        CuckooApiUtils.requestGetIMSign(user.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<CuckooGetQSign>().getResult(response.body());
                if (data == null) {
                    return;
                }
                final CuckooGetQSign model = JSON.parseObject(data, CuckooGetQSign.class);
                if (model == null) {
                    return;
                }
                // The IM identifier is the uid with a fixed prefix. The user and model are final
                // so these nested callbacks can use them.
                TIMManager.getInstance().login("bugu_" + user.getUid(), model.getSig(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.d("CuckooLoginUtils", "登录IM失败 error:" + code + " " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        user.setSig(model.getSig());
                        DBManager.updateUser(user);
                    }
                });
            }
        });
    }
}
