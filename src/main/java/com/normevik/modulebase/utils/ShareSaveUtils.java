/*
 * Writes a bitmap to a file in the given directory, creating the directory when needed, then asks
 * the media scanner to index it so it appears in the gallery. The listener, if given, is called
 * once on the calling thread; a null bitmap, a directory that can't be created, a write error or
 * compress returning false all lead to onFailure.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a share picture as a JPEG (a .jpg name) or PNG file and tells the gallery about it.
 */
public class ShareSaveUtils {

    public interface OnSaveListener {
        void onSuccess();

        void onFailure();
    }

    public static void saveImage(Context context, String path, String fileName, Bitmap bitmap, OnSaveListener listener) {
        File dir = new File(path);
        File file = new File(dir, fileName);
        boolean ok = bitmap != null && (dir.isDirectory() || dir.mkdirs());
        if (ok) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the best for JPEG; PNG ignores it.
                ok = bitmap.compress(fileName.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                ok = false;
            }
        }
        if (ok) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        if (listener != null) {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }
}
