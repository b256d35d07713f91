// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMManager: no IM service here; login answers
// success (posted to the main thread) for a non-empty user sig, an error otherwise.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                    if (callBack != null) callBack.onError(6017, "identifier or userSig is empty");
                    return;
                }
                if (callBack != null) callBack.onSuccess();
            }
        });
    }
}
