package com.torvavex.douyin.utils;

import android.content.Context;

import com.torvavex.douyin.MyApplication;

import java.io.File;

/**
 * Directories under the app's external files directory (its internal files directory when there
 * is no external storage).
 */
public class FileUtil {

    public File createDir(String dirName) {
        Context context = MyApplication.getAppContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
