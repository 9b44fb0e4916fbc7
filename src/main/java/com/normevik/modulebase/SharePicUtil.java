/*
 * Captures a list of views into one bitmap on a background thread as soon as it is constructed,
 * hands the bitmap to the listener, and saves it as a timestamped PNG in the public Pictures
 * folder. Two share helpers send either a file through a FileProvider URI or a bitmap inserted
 * into the media store, each with an ACTION_SEND intent.
 */
package com.normevik.modulebase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.normevik.modulebase.utils.BitmapScreenUtils;
import com.normevik.modulebase.utils.ShareSaveUtils;

import java.io.File;
import java.util.List;

public class SharePicUtil {
    private Context context;
    private OnSharePicListener onSharePicListener;
    private List<View> views;//截图视图
    private String mSavePath;
    private Bitmap picbitMap;
    /**
     * Set once at construction to the current millis plus .png and used as the saved file's name.
     */
    String fileName;

    public SharePicUtil(Context context, List<View> views, OnSharePicListener onSharePicListener) {
        this.views = views;
        this.context = context;
        this.onSharePicListener = onSharePicListener;
        // Capture starts at once; callers get the bitmap only through the listener.
        initShard();
    }


    private void initShard() {
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }
        fileName = System.currentTimeMillis() + ".png";
        createPicture();
    }

    private void createPicture() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (views != null) {
                    picbitMap = BitmapScreenUtils.getScreenBitmap(views);
                    if (picbitMap != null) {
                        // The listener runs on the worker thread, before the save, so UI work
                        // there has to be posted to the main thread.
                        onSharePicListener.onPicMapSuccess(picbitMap);
                        //保存图片
                        ShareSaveUtils.saveImage(context, mSavePath, fileName, picbitMap, new ShareSaveUtils.OnSaveListener() {
                            // The save result is not reported to anyone.
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                }
            }
        }).start();
    }


    public void share(String picName) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        share_intent.setType("image/png");// 设置分享内容的类型
        // The authority is the package name plus .fileProvider, which has to match the app's
        // declared provider; picName is a full file path.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(picName));
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Starts the send intent directly, without a chooser.
        context.startActivity(share_intent);
    }

    /**
     * 分享图片
     */
    public void share(Bitmap bitmap) {

        // Copies the bitmap into the media store and shares its content URI; a null result means
        // the insert failed, so nothing is shared.
        String insertedPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        if (insertedPath == null) {
            return;
        }
        Uri uri = Uri.parse(insertedPath);
        // 构建分享的Intent
        Intent intent = new Intent();
        //设置分享操作为发送图片
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        //设置分享后的呈现形式为图片的形式
        intent.setType("image/*");
        //弹出分享选择框
        context.startActivity(Intent.createChooser(intent, "分享到"));

    }

    /**
     * Only the Bitmap overload is called by this class.
     */
    public interface OnSharePicListener {
        void onPicMapSuccess(Bitmap bitmap);

        void onPicMapSuccess(String filePath);
    }
}
