/*
 * Runs a single-file upload through OssUploadHttpUtils on a new thread and receives its callbacks
 * as that class's listener. It relays those callbacks to the caller's own OnOssListener. Success
 * is posted through a main-looper Handler after 500 ms, so the caller's onSuccess runs on the main
 * thread. Progress and failure are relayed directly on whichever thread delivered them. The class
 * also builds object keys for images and logs, and passes multi-file uploads through without any
 * listener.
 */
package com.normevik.httplib.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.normevik.httplib.utils.HttpLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OssUploadFilesUtils implements OssUploadHttpUtils.OnOssListener {
    private static final String TAG = OssUploadFilesUtils.class.getName();

    /**
     * Public and mutable. newImagePath reads it at call time, so a change affects only keys built
     * afterwards.
     */
    public String startStr = "Elink/";
    private OssUploadHttpUtils mOssUploadHttpUtils;
    private final static int REFRESH_DATA = 100;
    private OnOssListener mListener;


    public void upAvatarOss(final Context context, final String uploadPath, final String filePath, OnOssListener onOssListener) {
        HttpLog.i("服务器地址:" + uploadPath);
        // Created once and then reused by both upAvatarOss overloads on this instance.
        if (mOssUploadHttpUtils == null) {
            mOssUploadHttpUtils = new OssUploadHttpUtils();
        }
        // One field serves every upload on this instance. If two uploads overlap, callbacks from
        // the first one reach the second caller's listener.
        mListener = onOssListener;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mOssUploadHttpUtils.upAvatarOss(context, uploadPath, filePath, OssUploadFilesUtils.this);
            }
        });
        thread.start();

    }

    @Override
    public void onSuccess(PutObjectRequest request) {
        Message message = mHandler.obtainMessage(REFRESH_DATA);
        message.obj = request;
        // The message is handled by mHandler on the main thread, which casts obj back to
        // PutObjectRequest.
        mHandler.sendMessageDelayed(message, 500);//延迟500毫秒发送
    }

    @Override
    public void onUploading(Long currentSize, Long totalSize) {
        // Runs on the SDK's progress thread. The boxed Long values are unboxed into the public
        // listener's long parameters.
        mListener.onUploading(currentSize, totalSize);
    }

    @Override
    public void onFailed(PutObjectRequest request) {
        mListener.onFailed(request);
    }

    public interface OnOssListener {
        /**
         * 图片上传成功
         */
        void onSuccess(PutObjectRequest request);

        /**
         * 正在上传
         */
        void onUploading(long currentSize, long totalSize);

        /**
         * 上传失败
         */
        void onFailed(PutObjectRequest request);
    }

    /**
     * The month folder and the file name come from the same millisecond reading, so both always
     * describe the same moment. The key is startStr, then the yyyyMM month in the default time
     * zone, then "/", the millis and ".jpg". Two calls in the same millisecond produce the same
     * key.
     */
    public String newImagePath() {
        long timestamp = System.currentTimeMillis();
        Date currentDate = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
        String formattedDate = sdf.format(currentDate);
        return startStr+formattedDate + "/" + timestamp + ".jpg";
    }

    /**
     * For example, user id 42 gives "AppLogs/Elink/Android/42_" followed by the current millis and
     * ".txt".
     */
    public String logPath(long currentUseId){
        return "AppLogs/Elink/Android/" +currentUseId+"_"+ System.currentTimeMillis() + ".txt";
    }

    /**
     * Bound to the main looper so onSuccess reaches the caller on the UI thread. Message codes
     * other than REFRESH_DATA are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_DATA:
                    PutObjectRequest request=  (PutObjectRequest) msg.obj;
                    mListener.onSuccess(request);
                    break;

            }
        }
    };

    /**
     * mListener is not set here. The per-file uploads run with a null listener, so no callback
     * from them reaches this class.
     */
    public void upAvatarOss(final Context context, List<String> uploadPathList, List<String> filePathList) {
        if (mOssUploadHttpUtils == null) {
            mOssUploadHttpUtils = new OssUploadHttpUtils();
        }
        mOssUploadHttpUtils.upAvatarOss(context, uploadPathList, filePathList);
    }


}
