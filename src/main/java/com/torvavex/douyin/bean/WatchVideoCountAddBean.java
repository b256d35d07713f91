/*
 * Parses a whole watch-count response with Gson into status, msg and a DataBean holding one count,
 * vipWatchVideoCount.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * A whole response of api/video/vipWatchVideoCount(Add): {status, msg, data: {vipWatchVideoCount}}.
 */
public class WatchVideoCountAddBean {

    private int status;
    private String msg;
    /**
     * data is null when the JSON has no data object, and getData().getVipWatchVideoCount() then
     * throws a NullPointerException.
     */
    private DataBean data;

    public static WatchVideoCountAddBean objectFromData(String str) {
        return new Gson().fromJson(str, WatchVideoCountAddBean.class);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays 0 when the key is absent, the same as a real count of zero.
         */
        private int vipWatchVideoCount;

        public int getVipWatchVideoCount() {
            return vipWatchVideoCount;
        }

        public void setVipWatchVideoCount(int vipWatchVideoCount) {
            this.vipWatchVideoCount = vipWatchVideoCount;
        }
    }
}
