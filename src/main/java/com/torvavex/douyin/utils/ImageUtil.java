package com.torvavex.douyin.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving images.
 */
public class ImageUtil {

    /**
     * Saves bitmap as JPEG "name.jpg" in the app's image directory and returns the file.
     */
    public static File getSaveFile(Bitmap bitmap, String name) {
        File file = new File(new FileUtil().createDir("images/"), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
