/*
 * Carries two start-up settings parsed by Gson, both as strings: a VIP watch-video number and a
 * palace URL.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * The start-up configuration (api/init).
 */
public class InitBean {

    /**
     * A count sent as text, so a reader must parse it and handle a null or non-numeric value.
     */
    private String vip_watch_video_number;
    private String palace_url;

    public static InitBean objectFromData(String str) {
        return new Gson().fromJson(str, InitBean.class);
    }

    public String getVip_watch_video_number() {
        return vip_watch_video_number;
    }

    public void setVip_watch_video_number(String vip_watch_video_number) {
        this.vip_watch_video_number = vip_watch_video_number;
    }

    public String getPalace_url() {
        return palace_url;
    }

    public void setPalace_url(String palace_url) {
        this.palace_url = palace_url;
    }
}
