package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvavex.douyin.MyApplication;

/**
 * Small values kept across starts. Strings default to "", the two VIP watch numbers to "0".
 */
public class SharedPerferenceUtil {

    private static final String NAME = "cuckoo";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_VIP_TIME = "vip_time";
    private static final String KEY_INVITE = "invite";
    private static final String KEY_VIDEO_RECORD = "video_record";
    private static final String KEY_DAY = "day";
    private static final String KEY_VIP_WATCH_NUMBER = "vip_watch_number";
    private static final String KEY_VIP_NEED_WATCH_VIDEO_NUMBER = "vip_need_watch_video_number";

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static String get(String key, String def) {
        return sp().getString(key, def);
    }

    public static void saveToken(String token) {
        save(KEY_TOKEN, token);
    }

    public static String getToken() {
        return get(KEY_TOKEN, "");
    }

    /** The VIP end time in seconds, as the server sends it. */
    public static void saveVipTime(String vipTime) {
        save(KEY_VIP_TIME, vipTime);
    }

    public static String getVipTime() {
        return get(KEY_VIP_TIME, "");
    }

    public static void saveInvite(String invite) {
        save(KEY_INVITE, invite);
    }

    /** "#vid" for each video counted today. */
    public static void saveVideoRecord(String record) {
        save(KEY_VIDEO_RECORD, record);
    }

    public static String getVideoRecord() {
        return get(KEY_VIDEO_RECORD, "");
    }

    /** The day of month the video record belongs to. */
    public static void saveDay(String day) {
        save(KEY_DAY, day);
    }

    public static String getDay() {
        return get(KEY_DAY, "");
    }

    /** Videos a VIP has watched today. */
    public static void savevipWatchNumber(String number) {
        save(KEY_VIP_WATCH_NUMBER, number);
    }

    public static String getvipWatchNumber() {
        return get(KEY_VIP_WATCH_NUMBER, "0");
    }

    /** Videos a VIP is to watch a day. */
    public static void savevipNeedWatchvideoNumber(String number) {
        save(KEY_VIP_NEED_WATCH_VIDEO_NUMBER, number);
    }

    public static String getvipNeedWatchvideoNumber() {
        return get(KEY_VIP_NEED_WATCH_VIDEO_NUMBER, "0");
    }
}
