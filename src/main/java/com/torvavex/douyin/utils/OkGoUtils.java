/*
 * Posts a map as a JSON body with OkGo and turns the server's answer envelope into a typed
 * callback. The body is parsed as a JSON object. A body that does not parse, or a status other
 * than "200", goes to onReqFailed with the server's msg or a fixed text. Otherwise the data field
 * is converted by parseData and handed to onReqSuccess. Network errors reach onError and report
 * the exception's message.
 */
package com.torvavex.douyin.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.base.ReqCallBack;

import java.util.Map;

/**
 * JSON requests whose answer's data is handed on as a bean.
 */
public class OkGoUtils {

    /**
     * Posts params as a JSON body. Status 200 gives the bean parsed from data (an empty bean when
     * data is not an object), anything else onReqFailed(msg).
     */
    public static <T> void postByJson(String url, Object tag, Map<String, Object> params, final Class<T> clazz, final ReqCallBack<T> callBack) {
        // The tag lets a caller cancel every request made with it through OkGo's tag-based cancel.
        OkGo.<String>post(url)
                .tag(tag)
                .upJson(JSON.toJSONString(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json;
                        try {
                            // Any parse exception becomes null, so a body that is not JSON and a
                            // literal "null" body take the same failure branch.
                            json = JSON.parseObject(response.body());
                        } catch (Exception e) {
                            json = null;
                        }
                        if (json == null) {
                            callBack.onReqFailed("服务器返回数据错误");
                            return;
                        }
                        // getString also reads a numeric status, so both 200 and "200" pass; a
                        // missing status gives null and fails.
                        if (!"200".equals(json.getString("status"))) {
                            String msg = json.getString("msg");
                            callBack.onReqFailed(msg == null ? "请求失败" : msg);
                            return;
                        }
                        T bean;
                        try {
                            // A bean that cannot be built is reported as a parse failure instead
                            // of escaping into OkGo's callback.
                            bean = parseData(json.get("data"), clazz);
                        } catch (Exception e) {
                            LogUtils.d("OkGoUtils", "parse " + clazz.getSimpleName() + ": " + e);
                            callBack.onReqFailed("数据解析失败");
                            return;
                        }
                        callBack.onReqSuccess(bean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Throwable e = response.getException();
                        callBack.onReqFailed(e != null && e.getMessage() != null ? e.getMessage() : "网络请求失败");
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parseData(Object data, Class<T> clazz) throws Exception {
        // String targets get the data as text: null becomes "", a string is kept as is, and
        // anything else is re-serialised, e.g. array data [1,2] yields "[1,2]".
        if (clazz == String.class) {
            return (T) (data == null ? "" : data instanceof String ? data : JSON.toJSONString(data));
        }
        if (data instanceof JSONObject) {
            return ((JSONObject) data).toJavaObject(clazz);
        }
        // Data that is missing, an array or a scalar gives a fresh bean from the no-argument
        // constructor; a class without one throws and lands in the caller's parse-failure branch.
        return clazz.newInstance();
    }
}
