/*
 * Wraps Glide to load an image from a URL string or a resource id into an ImageView, with one call
 * per image.
 */
package com.sellerio.lc.maiwang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView target){
        // URL loads cache both the original and the transformed results on disk through
        // DiskCacheStrategy.ALL.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }
    public static void load(Context context, String url, ImageView target, int imageError){
        // The imageError resource is set as the placeholder shown while the image loads.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(imageError).
                into(target);
    }
    /**
     * Resource ids load with Glide's default cache strategy.
     */
    public static void load(Context context, int url, ImageView target){
        Glide.with(context)
                .load(url)
                .into(target);
    }
}
