// Stand-in for OkGo 3's com.lzy.okgo.callback.Callback: what a request reports, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public interface Callback<T> {

    /** Called before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Called last, after onSuccess or onError. */
    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the raw response into the body; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
