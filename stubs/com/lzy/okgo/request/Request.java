// Stand-in for OkGo 3's com.lzy.okgo.request.Request: the common base of GetRequest and PostRequest.
// execute() sends the request with OkHttp; the callback hears of it on the main thread.
package com.lzy.okgo.request;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }


    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    /** Builds the OkHttp request for the (already redirected) url. */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl url);

    /** The url with scheme, host and port replaced by the "api.server" setting when it is set. */
    protected HttpUrl resolveUrl() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) return null;
        String server = System.getProperty("api.server");
        HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (base != null) {
            httpUrl = httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        return httpUrl;
    }

    public void execute(final Callback<T> callback) {
        HttpUrl httpUrl = resolveUrl();
        // Called on the caller's thread before execute returns, while OkGo posts onStart to the
        // main thread.
        callback.onStart(this);
        if (httpUrl == null) {
            deliverError(callback, null, null, new IllegalArgumentException("bad url: " + url));
            return;
        }
        okhttp3.Request.Builder builder = generateRequest(httpUrl);
        if (tag != null) builder.tag(tag);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reports the failure at once, while OkGo first retries a socket timeout up to its
                // retry count.
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        deliverError(callback, call, response,
                                new IOException("network error! http response code is " + code));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        deliverError(callback, call, response, t);
                        return;
                    }
                    final Response<T> result = Response.success(body, call, response);
                    OkGo.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (call.isCanceled()) return;
                            callback.onSuccess(result);
                            callback.onFinish();
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Call call, okhttp3.Response rawResponse,
                              Throwable throwable) {
        final Response<T> result = Response.error(call, rawResponse, throwable);
        OkGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                callback.onError(result);
                callback.onFinish();
            }
        });
    }
}
