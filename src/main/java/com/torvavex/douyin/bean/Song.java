package com.torvavex.douyin.bean;

/**
 * A music file found on the device (utils.SongUtils fills it).
 */
public class Song {
    /** title */
    public String song;
    public String singer;
    /** the file path */
    public String path;
}
