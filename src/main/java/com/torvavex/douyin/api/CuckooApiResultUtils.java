package com.torvavex.douyin.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;

/**
 * Reads the server's answer {"status":200,"msg":"...","data":...}.
 */
public class CuckooApiResultUtils<T> {

    /**
     * @return on status 200 the data as JSON text (a string value as its text; "" when there is no
     * data), otherwise null after showing msg.
     */
    public String getResult(String body) {
        JSONObject json;
        try {
            json = JSON.parseObject(body, Feature.OrderedField);
        } catch (Exception e) {
            LogUtils.d("CuckooApiResultUtils", "not a server answer: " + body);
            return null;
        }
        if (json == null) {
            return null;
        }
        if (!"200".equals(json.getString("status"))) {
            String msg = json.getString("msg");
            LogUtils.d("CuckooApiResultUtils", "status " + json.getString("status") + ": " + msg);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShortToast(msg);
            }
            return null;
        }
        Object data = json.get("data");
        if (data == null) {
            return "";
        }
        if (data instanceof String) {
            return (String) data;
        }
        return JSON.toJSONString(data);
    }
}
