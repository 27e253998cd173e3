/*
 * Supplies the picture selector with Glide-based loading of thumbnails, folder covers, grid cells
 * and preview pictures. Every method first turns the given string into a load source through
 * source(), so relative server paths and full addresses both work. One shared instance is handed
 * out by createGlideEngine, and it keeps no other state.
 */
package com.evrotix.ruex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrotix.ruex.R;
import com.evrotix.ruex.config.NetUrl;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done by Glide. The app hands it the pictures as the
 * server names them (upload paths such as "stores/1/a.png"); those are loaded from the uploads
 * folder, anything with a scheme or an absolute file path as it is.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Created on the first request and reused afterwards.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private static Object source(String url) {
        // Null values, absolute paths and anything with a scheme (http, https, content, file) pass
        // through unchanged. Only the rest get the uploads base prefixed, so stores/1/a.png
        // becomes BASE_IMAGE followed by stores/1/a.png.
        if (url == null || url.startsWith("/") || Uri.parse(url).getScheme() != null) {
            return url;
        }
        return NetUrl.BASE_IMAGE + url;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The same placeholder shows while loading and stays if loading fails.
        Glide.with(context).load(source(url)).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(imageView);
    }

    /**
     * The preview's picture: shown in the long-image view when the preview made that one visible
     * (a tall picture), else in the image view; the preview's spinner runs until it is loaded.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Uses a custom target rather than into(view) because the bitmap goes to one of two views,
        // chosen only when it arrives, and the preview's spinner must follow the load.
        Glide.with(context).asBitmap().load(source(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // The preview sets this visibility before loading; here it is only read.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Zoom and quick scale are on, with the smallest scale filling the view.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // On failure the placeholder goes to the plain image view, even when the
                // long-image view is the one showing.
                imageView.setImageResource(R.drawable.ic_placeholder);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded as a bitmap and center-cropped into the cover; no error image is set.
        Glide.with(context).asBitmap().load(source(url)).centerCrop().placeholder(R.drawable.ic_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(source(url)).centerCrop().placeholder(R.drawable.ic_placeholder).into(imageView);
    }
}
