/*
 * Runs two independent jobs. newUpGradeDataHttp drops null parameters and posts the rest through
 * BaseHttpUtils.post. It turns the UpgradeNewData reply into onSuccess with its data or onFail
 * with a message. downOtaPackage downloads a package on a new thread with OkHttp, writing each
 * chunk to disk and into an MD5 digest, then compares the digest with the expected value; all of
 * its listener calls run on that thread.
 */
package com.normevik.httplib.manage.UniversalOta;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.utils.HttpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 固件升级：查询最新的 MCU / BLE 升级包，下载升级包并做 MD5 校验
 */
public class UniversalOtaUtils extends BaseHttpUtils {

    private static final String TAG = UniversalOtaUtils.class.getName();

    private UniversalOtaAPIService mAPIService;

    /**
     * 值为 null 的参数不发送
     */
    public void newUpGradeDataHttp(Map<String, Object> param, final OnUpGradeDataNewListener listener) {
        // Copying leaves the caller's map unchanged; e.g. {type=1, version=null} sends only
        // type=1.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        if (mAPIService == null) {
            mAPIService = RetrofitUtils.getRetrofit().create(UniversalOtaAPIService.class);
        }
        post(new OnHttpListener<UpgradeNewData>() {
            @Override
            public void onSuccess(UpgradeNewData data) {
                if (listener == null) {
                    return;
                }
                // Only server code 200 with a data object counts as success; e.g. code 500 reports
                // "code:500 " followed by the server message.
                if (data.getCode() == 200 && data.getData() != null) {
                    listener.onSuccess(data.getData());
                } else {
                    listener.onFail("code:" + data.getCode() + " " + data.getMsg());
                }
            }

            @Override
            public void onFailed(UpgradeNewData data) {
                if (listener != null) {
                    // With no reply bean, the message reports code 400.
                    listener.onFail("code:" + (data == null ? 400 : data.getCode()));
                }
            }
        }, UpgradeNewData.class, mAPIService.postNewUpgradeData(map));
    }

    /**
     * 在子线程下载升级包到 path；md5 不为空时校验，不一致则删除文件并失败
     */
    public void downOtaPackage(final String url, final String path, final String md5, final OnDownListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        listener.onFail("http " + response.code());
                        return;
                    }
                    // A bare file name has no parent directory to create; if creating it fails,
                    // opening the stream below throws.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    // contentLength() is -1 when the server gives no length, and no progress is
                    // reported then.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            digest.update(buffer, 0, n);
                            done += n;
                            // The positive total avoids division by zero, and multiplying in long
                            // avoids overflow; e.g. 5,000,000 of 20,000,000 bytes reports 25. Each
                            // buffer triggers a call, so one percentage may repeat.
                            if (total > 0) {
                                listener.onDowning((int) (done * 100 / total));
                            }
                        }
                    }
                    // Signum 1 keeps the hash positive and %032x pads leading zeros, so the text
                    // is always 32 lowercase hex digits.
                    String fileMd5 = String.format("%032x", new BigInteger(1, digest.digest()));
                    // A null or empty md5 skips the check; the comparison ignores case.
                    if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(fileMd5)) {
                        file.delete();
                        listener.onFail("md5 error");
                        return;
                    }
                    listener.onSuccess();
                } catch (Exception e) {
                    HttpLog.e(TAG, "downOtaPackage:" + e);
                    file.delete();
                    listener.onFail(e.toString());
                }
            }
        }).start();
    }

    public interface OnUpGradeDataNewListener {

        void onSuccess(UpgradeNewData.DataBean dataBean);

        void onFail(String error);
    }

    /**
     * onDowning gets whole percentages computed from the byte count.
     */
    public interface OnDownListener {

        void onDowning(int progress);

        void onSuccess();

        void onFail(String error);
    }
}
