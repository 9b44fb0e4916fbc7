/*
 * Configures a picture request through chained calls, then on select adds a view-less
 * SelectFragment to the activity and starts the gallery pick or camera capture from it. The
 * fragment receives the results: it takes the Uri from the returned intent for a pick, or the
 * FileProvider Uri it made for the camera, then either starts a crop into another FileProvider
 * file or delivers that Uri; a crop result delivers the crop file's Uri. The callback gets only a
 * non-null Uri, and the fragment removes itself after delivering, on a cancel, or when no app
 * handles the intent.
 */
package com.normevik.modulebase.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the gallery or takes one with the camera, optionally crops it, and hands
 * the Uri of the result to the callback:
 * {@code PictureSelectUtil.with(activity).gallery().crop().setCallback(cb).select()}.
 * The results come back through a fragment without a view added to the activity.
 */
public class PictureSelectUtil {

    public interface OnCallback {
        void onCallback(Uri uri);
    }

    private final FragmentActivity activity;
    private boolean camera;
    private boolean crop;
    private int cropWidth;
    private int cropHeight;
    private OnCallback callback;

    private PictureSelectUtil(Activity activity) {
        // The cast throws ClassCastException for an activity that is not a FragmentActivity, whose
        // support FragmentManager select needs.
        this.activity = (FragmentActivity) activity;
    }

    public static PictureSelectUtil with(Activity activity) {
        return new PictureSelectUtil(activity);
    }

    public PictureSelectUtil gallery() {
        camera = false;
        return this;
    }

    public PictureSelectUtil camera() {
        camera = true;
        return this;
    }

    /**
     * Square crop.
     */
    public PictureSelectUtil crop() {
        // A 1:1 aspect with no fixed output size, because startCrop sets outputX and outputY only
        // when both values exceed 1.
        return crop(1, 1);
    }

    /**
     * Crop to the aspect (and, when larger than 1, the size in pixels) given.
     */
    public PictureSelectUtil crop(int width, int height) {
        crop = true;
        cropWidth = width;
        cropHeight = height;
        return this;
    }

    public PictureSelectUtil setCallback(OnCallback callback) {
        this.callback = callback;
        return this;
    }

    public void select() {
        FragmentManager fm = activity.getSupportFragmentManager();
        SelectFragment fragment = new SelectFragment();
        fragment.util = this;
        // Committed now so the fragment is attached before start calls requireContext and
        // startActivityForResult, which throw on a detached fragment.
        fm.beginTransaction().add(fragment, "PictureSelectUtil").commitNowAllowingStateLoss();
        fragment.start();
    }

    /**
     * The file path of a picture Uri; a content that has no file is copied into the cache first.
     */
    public static String getFileFromMediaUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Asks the media provider for the DATA column; a path is used only when that file can be
        // read.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copied below
        }
        // Otherwise copies the content into a new cache file named by the current time, so each
        // call makes a separate file.
        File file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies up to 8 KB at a time until read reports the end with -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write error null is returned instead of the path.
            return null;
        }
        return file.getAbsolutePath();
    }

    public static class SelectFragment extends Fragment {
        private static final int REQUEST_PICK = 1;
        private static final int REQUEST_CROP = 2;
        /**
         * Set by select before start; a fragment recreated by the system has it null, which
         * onActivityResult handles like a cancel.
         */
        PictureSelectUtil util;
        private Uri cameraUri;
        private Uri cropUri;

        void start() {
            Intent intent;
            if (util.camera) {
                // The capture goes into a time-named file in the external cache, given to the
                // camera app through FileProvider7 with read and write grants.
                File file = new File(requireContext().getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                cameraUri = FileProvider7.getUriForFile(requireContext(), file);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            // Both sources use REQUEST_PICK; onActivityResult tells them apart by util.camera.
            launch(intent, REQUEST_PICK);
        }

        private void launch(Intent intent, int request) {
            try {
                startActivityForResult(intent, request);
            } catch (ActivityNotFoundException e) {
                // No app can handle the intent, so the fragment removes itself and the callback is
                // never called.
                L.e("PictureSelectUtil", "no app for " + intent.getAction());
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancel, a failed result or a lost util removes the fragment without calling back.
            if (resultCode != Activity.RESULT_OK || util == null) {
                finish();
                return;
            }
            if (requestCode == REQUEST_PICK) {
                // For the camera the Uri made in start is used, since the picture was written to
                // it through EXTRA_OUTPUT; a gallery pick reads it from the result intent.
                Uri uri = util.camera ? cameraUri : data == null ? null : data.getData();
                // When no app can crop, startCrop returns false and the uncropped Uri is delivered
                // instead.
                if (uri != null && util.crop && startCrop(uri)) {
                    return;
                }
                deliver(uri);
            } else if (requestCode == REQUEST_CROP) {
                // The cropper wrote into cropUri, so that Uri is delivered rather than anything in
                // data.
                deliver(cropUri);
            }
        }

        private boolean startCrop(Uri uri) {
            File file = new File(requireContext().getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            cropUri = FileProvider7.getUriForFile(requireContext(), file);
            Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra("crop", "true")
                    .putExtra("aspectX", util.cropWidth).putExtra("aspectY", util.cropHeight)
                    .putExtra("scale", true).putExtra("return-data", false)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            // ClipData carries the output Uri so the read and write grant flags apply to it as
            // well as to the input Uri.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
            // crop(1, 1) gives a 1:1 aspect with free size, while crop(300, 200) also fixes the
            // output at 300 by 200 pixels.
            if (util.cropWidth > 1 && util.cropHeight > 1) {
                intent.putExtra("outputX", util.cropWidth).putExtra("outputY", util.cropHeight);
            }
            // No activity may answer this action; returning false lets the caller deliver the
            // original Uri.
            if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
                return false;
            }
            launch(intent, REQUEST_CROP);
            return true;
        }

        private void deliver(Uri uri) {
            if (uri != null && util.callback != null) {
                util.callback.onCallback(uri);
            }
            finish();
        }

        private void finish() {
            // Allowing state loss lets the removal go through even after the activity has saved
            // its state, such as when a result arrives while it was in the background.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
