package com.solretro.moduleview.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ShowImgUtil {

    /**
     * Shows the picture at url, with resId while it loads and when it fails; with no url, resId.
     */
    public static void showDefaultImg(Context context, int resId, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
            return;
        }
        Glide.with(context).load(url).placeholder(resId).error(resId).into(imageView);
    }
}
