/*
 * Uploads files by two routes. upAvatarOss puts a file straight into the bucket named in
 * HttpConfig through the OSS SDK's asynchronous put and reports progress, success and failure to
 * an optional OnOssListener. upAvatarOssNew instead posts the file as a multipart form through the
 * Retrofit service from OssAPIServiceIm, using a token and user id read from SharedPreferences.
 * The list overload starts one background thread that calls the single-file upAvatarOss for each
 * path pair with no listener. The class keeps no fields, so every call builds its own request and
 * client.
 */
package com.normevik.httplib.oss;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.utils.HttpLog;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OssUploadHttpUtils {
    private static final String TAG = OssUploadHttpUtils.class.getName();
    public OssUploadHttpUtils() {
    }


    public void upAvatarOssNew(final Context context, final String uploadPath, final String filePath, OnOssListener listener) {
        // A missing "TOKEN_DATA" entry gives an empty token and a missing "USER_ID" gives -1. Both
        // are sent as they are, without any check.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);//设置数据名称和读写方式
        String token = sharedPreferences.getString("TOKEN_DATA", "");
        long currentUseId = sharedPreferences.getLong("USER_ID", -1);
        File file = new File(filePath);
        // OkHttp reads the file only when the request body is written. A missing or unreadable
        // file therefore surfaces later as an onFailure, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The server receives the content under form field "file", with the local file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        OssAPIServiceIm.getInstance().httpPost().postUploadFile(token, currentUseId, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body just to log it. An IOException here is only
                        // printed and does not stop the success callback.
                        HttpLog.i("上传成功:" + response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        // This route has no PutObjectRequest, so the listener always receives null
                        // on both success and failure.
                        listener.onSuccess(null);
                    }
                } else {
                    // A non-2xx response is logged and reported to the listener as a failure.
                    HttpLog.i("上失败:" + response.code());
                    if (listener != null) {
                        listener.onFailed(null);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network errors and errors raised while building or reading the call. The
                // listener sees these exactly like a non-2xx response.
                HttpLog.i("上传失败:" + t.getMessage());
                if (listener != null) {
                    listener.onFailed(null);
                }
            }
        });
    }

    public void upAvatarOss(final Context context, final String uploadPath, final String filePath, OnOssListener listener) {
        HttpLog.i("服务器地址:" + uploadPath);
        // uploadPath becomes the object key in the bucket, and filePath is the local file read by
        // the SDK.
        PutObjectRequest put = new PutObjectRequest(HttpConfig.BucketName, uploadPath, filePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Called on the SDK's worker thread, so a listener that touches UI must switch
                // threads itself.
                if (listener != null) {
                    listener.onUploading(currentSize, totalSize);
                }
            }
        });

        // A new credential provider, configuration and OSSClient are built on every call. Nothing
        // is reused between uploads.
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(HttpConfig.AccessKey, HttpConfig.SecretKey);
        //初始化配置信息
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds.
        conf.setConnectionTimeout(5000); // 连接超时
        conf.setSocketTimeout(5000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        // Allows up to two retries after the first failed attempt.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // For an IP endPoint the SDK sends the Host header given here: the bucket's virtual host.
        conf.setIpWithHeader(HttpConfig.BucketName + "." + URI.create(HttpConfig.endPoint).getHost());
        OSS oss = new OSSClient(context, HttpConfig.endPoint, credentialProvider, conf);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            //上传成功的回调
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The success callback fires only for a non-null request. "UploadSuccess" is
                // logged either way.
                if (request != null) {
                    if (listener != null) {
                        listener.onSuccess(request);
                    }
                }
                HttpLog.i("UploadSuccess");
            }

            //上传失败的回调
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The listener is told first, and the details are logged afterwards. Either
                // exception argument may be null, so each one is checked on its own.
                if (listener != null) {
                    listener.onFailed(request);
                }

                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    HttpLog.e(TAG, "ErrorCode" + serviceException.getErrorCode());
                    HttpLog.e(TAG, "RequestId" + serviceException.getRequestId());
                    HttpLog.e(TAG, "HostId" + serviceException.getHostId());
                    HttpLog.e(TAG, "RawMessage" + serviceException.getRawMessage());
                }

            }
        });
    }

    /**
     * Does nothing, and starts no thread, unless both lists are non-null and at least one file is
     * given. Inside the thread, more files than paths means nothing is uploaded at all, while
     * extra paths are ignored. For example, 3 files with 2 paths upload none, and 2 files with 3
     * paths upload pairs 0 and 1.
     */
    public void upAvatarOss(final Context context, final List<String> uploadPathList, final List<String> filePathList) {
        if (filePathList != null && uploadPathList != null && filePathList.size() > 0) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 每个文件都需要对应的上传路径
                    if (filePathList.size() <= uploadPathList.size()) {
                        for (int i = 0; i < filePathList.size(); i++) {
                            // Each iteration only starts an asynchronous put, so the loop ends
                            // quickly while the uploads continue on their own clients. The
                            // application context is used, so these uploads don't hold on to the
                            // caller's context.
                            upAvatarOss(context.getApplicationContext(), uploadPathList.get(i), filePathList.get(i), null);
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Progress uses boxed Long, and the SDK's long values are autoboxed into it. A null listener
     * is allowed everywhere in this class.
     */
    public interface OnOssListener {
        void onSuccess(PutObjectRequest request);

        void onUploading(Long currentSize, Long totalSize);

        void onFailed(PutObjectRequest request);
    }
}
