/*
 * Holds the mine page's like, fan and follow counts as strings, with field names that match the
 * response keys so JSON parsing can fill them, and a plain getter and setter for each.
 */
package com.torvavex.douyin.main.mine.bean;

/**
 * The counts of the mine page (api/user/info).
 */
public class MinePageBean {

    private String like_count;
    private String fans_count;
    private String follow_count;

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }
}
