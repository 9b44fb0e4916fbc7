package com.solretro.libsystemshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 系统分享：saves the image as a PNG in the given folder and builds the system share sheet
 * intent for it, through the app's FileProvider (authority: package name + ".fileProvider").
 */
public class SystemShareUtils {

    /**
     * @param title    the share sheet's title
     * @param savePath folder the image is saved in (inside the FileProvider's paths)
     * @return the chooser intent, to start with startActivity
     */
    public static Intent getSystemShareImageIntent(Context context, String title, Bitmap bitmap, String savePath) {
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, title);
    }
}
