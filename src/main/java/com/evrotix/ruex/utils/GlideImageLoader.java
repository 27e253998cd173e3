/*
 * Loads images into an ImageView through Glide in three ways: plain requests with default options,
 * rounded corners through GlideRoundTransform, and rounded corners that also keep the transformed
 * result in the disk cache. src goes straight to Glide's load, so any source type Glide accepts
 * works here. Each call builds fresh RequestOptions, so settings never carry over from one call to
 * another.
 */
package com.evrotix.ruex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide图片加载工具类
 */

public class GlideImageLoader {


    //加载类似头像的正常的图片
    public static void setImage(Context context, Object src, ImageView iv_view){
        // setImage, setHeadImage and setSelectImage build identical requests and differ only by
        // name.
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(src).apply(options).into(iv_view);
    }

    //加载类似头像类型的图片
    public static void setHeadImage(Context context, Object src, ImageView iv_view){
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(src).apply(options).into(iv_view);
    }

    //加载带有圆角的图片
    public static void setRadiusImage(Context context, Object src, ImageView iv_view){
        RequestOptions options = new RequestOptions();
        // This overload always passes 5 to GlideRoundTransform. Use the overload that takes dp to
        // pass another value.
        options.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)));
        Glide.with(context).load(src).apply(options).into(iv_view);
    }
    //加载带有圆角的图片
    public static void setRadiusImage(Context context, int dp, Object src, ImageView iv_view){
        RequestOptions options = new RequestOptions();
        // dp is handed to GlideRoundTransform unchanged.
        options.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(dp)));
        Glide.with(context).load(src).apply(options).into(iv_view);
    }

    //加载带有圆角的图片--带有缓存
    public static void setRadiusCacheImage(Context context, Object src, ImageView iv_view){
        RequestOptions options = new RequestOptions();
        options.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)));
        // RESOURCE keeps only the decoded and transformed image on disk, not the source bytes. A
        // different corner value therefore gives a separate cache entry.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存转换后的图片
        Glide.with(context).load(src).apply(options).into(iv_view);
    }
    public static void setRadiusCacheImage(Context context, int dp, Object src, ImageView iv_view){
        RequestOptions options = new RequestOptions();
        options.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(dp)));
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存转换后的图片
        Glide.with(context).load(src).apply(options).into(iv_view);
    }


    //选中状态的图片加载
    public static void setSelectImage(Context context, Object src, ImageView iv_view){
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(src).apply(options).into(iv_view);
    }
}
