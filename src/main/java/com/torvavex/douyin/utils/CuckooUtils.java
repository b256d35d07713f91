package com.torvavex.douyin.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide.
 */
public class CuckooUtils {

    /**
     * Loads url into view, showing defaultRes while loading and when it fails.
     */
    public static void loadNetImgToView(String url, ImageView view, int defaultRes) {
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(view);
    }

    /**
     * Loads url into view, showing errorRes when it fails (or there is no url).
     */
    public static void loadNetAndErrorImg(String url, ImageView view, int errorRes) {
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().error(errorRes).fallback(errorRes))
                .into(view);
    }
}
