/*
 * Shows short or long toasts with the application context, posting to the main thread when called
 * from another thread.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvavex.douyin.MyApplication;

/**
 * Toasts with the app context, from any thread.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        final Context context = MyApplication.getAppContext();
        // Before the application context is set, the toast is silently dropped.
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            // A toast must be created on a looper thread, so calls from other threads hand the
            // work to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }
}
