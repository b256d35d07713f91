/*
 * Parses a whole music-type response with Gson, so the caller reads status and msg from this
 * object itself. Each DataBean holds only a title.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * A whole response of api/music/typelist: {status, msg, data: [type, ...]}.
 */
public class MusicType {

    public static MusicType objectFromData(String str) {
        return new Gson().fromJson(str, MusicType.class);
    }

    /**
     * status is an int here, so a non-numeric status in the JSON makes Gson fail.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String mt_title;

        public String getMt_title() {
            return mt_title;
        }

        public void setMt_title(String mt_title) {
            this.mt_title = mt_title;
        }
    }
}
