/*
 * Starts the edit-profile, settings and video-record screens with explicit intents that carry no
 * extras or flags, so the context passed in should be one that can start activities directly, such
 * as an Activity.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;

import com.torvavex.douyin.ui.CuckooEditProfileActivity;
import com.torvavex.douyin.ui.CuckooSettingActivity;
import com.torvavex.douyin.ui.CuckooVideoRecordActivity;

/**
 * Opens the screens that several pages start.
 */
public class UIHelp {

    public static void showProfileActivity(Context context) {
        context.startActivity(new Intent(context, CuckooEditProfileActivity.class));
    }

    public static void showSettingActivity(Context context) {
        context.startActivity(new Intent(context, CuckooSettingActivity.class));
    }

    public static void showVideoRecordActivity(Context context) {
        context.startActivity(new Intent(context, CuckooVideoRecordActivity.class));
    }
}
