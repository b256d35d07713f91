/*
 * Writes debug messages to Logcat under a fixed tag or a given one; a null message is logged as
 * "null".
 */
package com.torvavex.douyin.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    private static final String TAG = "cuckoo";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
