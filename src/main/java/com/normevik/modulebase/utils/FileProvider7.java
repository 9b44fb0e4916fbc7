package com.normevik.modulebase.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content Uri of an app file that other apps (camera, cropper) may read and write, through
 * the FileProvider of the manifest (authority: the package name + ".fileProvider").
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
