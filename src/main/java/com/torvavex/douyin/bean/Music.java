/*
 * Plain holder of a track's id, title, author, duration and favourite state; the picker rows show
 * the title, author and duration.
 */
package com.torvavex.douyin.bean;

/**
 * A background music track of the server's music lists.
 */
public class Music {

    private String m_id;
    private String title;
    private String author;
    /**
     * Duration is text and is shown as it is.
     */
    private String duration;
    /**
     * Favourite flag: the row shows 已收藏 when it is 1 and 收藏 for any other value.
     */
    private int mf_status;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getMf_status() {
        return mf_status;
    }

    public void setMf_status(int mf_status) {
        this.mf_status = mf_status;
    }
}
