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

        private String mt_id;
        private String mt_title;
        private String mt_img;

        public String getMt_id() {
            return mt_id;
        }

        public void setMt_id(String mt_id) {
            this.mt_id = mt_id;
        }

        public String getMt_title() {
            return mt_title;
        }

        public void setMt_title(String mt_title) {
            this.mt_title = mt_title;
        }

        public String getMt_img() {
            return mt_img;
        }

        public void setMt_img(String mt_img) {
            this.mt_img = mt_img;
        }
    }
}
