package com.normevik.modulebase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images from the net with Glide: round avatars of a given size (dp) and device pictures,
 * each with a bundled picture shown while loading and when there is no image.
 */
public class GlideShowImgUtil {

    public interface onDownImgCallback<T> {
        void success(T t);
    }

    private static RequestBuilder<Drawable> round(Context context, int defaultRes, String url, int sizeDp) {
        int size = LeafUtil.dp2px(context, sizeDp);
        RequestBuilder<Drawable> builder = Glide.with(context).load(url == null || url.isEmpty() ? null : url)
                .placeholder(defaultRes).error(defaultRes).fallback(defaultRes).circleCrop();
        return size > 0 ? builder.override(size) : builder;
    }

    public static void showRoundImg(Context context, int defaultRes, String url, ImageView imageView, int sizeDp) {
        round(context, defaultRes, url, sizeDp).into(imageView);
    }

    /**
     * As showRoundImg; the consumer learns whether the image from the url was shown.
     */
    public static void showRoundImg(Context context, int defaultRes, String url, ImageView imageView, int sizeDp,
                                    Consumer<Boolean> consumer) {
        round(context, defaultRes, url, sizeDp).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (consumer != null) consumer.accept(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (consumer != null) consumer.accept(true);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Loads the url again from the net (an avatar that was just changed).
     */
    public static void showRoundImgNoCache(Context context, int defaultRes, String url, ImageView imageView, int sizeDp) {
        round(context, defaultRes, url, sizeDp).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * Without the fade-in, so a list that rebinds does not flash.
     */
    public static void showRoundImgNoflash(Context context, int defaultRes, String url, ImageView imageView, int sizeDp) {
        round(context, defaultRes, url, sizeDp).dontAnimate().into(imageView);
    }

    public static void showDefaultImg(Context context, int defaultRes, String url, ImageView imageView) {
        Glide.with(context).load(url == null || url.isEmpty() ? null : url)
                .placeholder(defaultRes).error(defaultRes).fallback(defaultRes).into(imageView);
    }

    /**
     * A device picture: shown whole, without the fade-in.
     */
    public static void showDefaultImgDevice(Context context, int defaultRes, String url, ImageView imageView) {
        Glide.with(context).load(url == null || url.isEmpty() ? null : url).fitCenter().dontAnimate()
                .placeholder(defaultRes).error(defaultRes).fallback(defaultRes).into(imageView);
    }

    /**
     * Downloads the image as a bitmap; the callback gets null when it cannot be had.
     */
    public static void downloadImg(Context context, String url, onDownImgCallback<Bitmap> callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.success(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.success(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Loads the image into Glide's cache ahead of showing it.
     */
    public static void prestrain(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).preload();
        }
    }
}
