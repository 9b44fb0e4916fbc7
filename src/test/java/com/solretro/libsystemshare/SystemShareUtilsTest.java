/*
 * Checks that SystemShareUtils.getSystemShareImageIntent saves a bitmap under the given folder and
 * returns a chooser wrapping an ACTION_SEND. The stream of that ACTION_SEND must be a FileProvider
 * content URI. The test points external storage at a temporary folder and resolves the URI through
 * the content resolver. It then compares the saved file with the 20×10 red bitmap.
 */
package com.solretro.libsystemshare;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemShareUtilsTest {

    @Test
    public void sharesTheSavedImageThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the public Pictures folder lies in external storage (Robolectric keeps
        // the two apart).
        Path storage = Files.createTempDirectory("storage");
        // Both the external storage root and the public directory are the same temporary folder,
        // so the Pictures path lies under the storage root.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // FileProvider keeps the roots of an earlier test's storage folders in a static cache.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // A 20×10 bitmap filled red gives a width and a pixel colour to check once the image is
        // read back from disk.
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

        Intent chooser = SystemShareUtils.getSystemShareImageIntent(app, "AiLink", bitmap, path);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("AiLink", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.normevik.elink.fileProvider", uri.getAuthority());
        // FileProvider answers a query with a null projection with its display name and size
        // columns. try-with-resources closes the cursor.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            // The display name is the saved file's name, so joining it with path locates the file.
            // The matching size shows the URI refers to that file.
            File saved = new File(path, cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            Bitmap image = BitmapFactory.decodeFile(saved.getPath());
            assertEquals(20, image.getWidth());
            assertEquals(Color.RED, image.getPixel(5, 5));
        }
    }
}
