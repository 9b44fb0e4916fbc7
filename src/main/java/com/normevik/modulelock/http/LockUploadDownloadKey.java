/*
 * Uploads each locally stored key of one device to the server and swaps the local row for the
 * server's version of every key it accepts. uploadKey reads the keys, sends one add request per
 * key, and counts the replies in shared one-element arrays. When the last reply arrives, success
 * or failure, it may set the key list's refresh flag and reports how many succeeded.
 */
package com.normevik.modulelock.http;

import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.lock.LockHttpUtils;
import com.normevik.httplib.device.lock.bean.AddLockKeyBean;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulelock.activity.key.LockKeyActivity;
import com.normevik.modulelock.db.LockTableUtil;

import java.util.List;

/**
 * 上传本地保存的钥匙 (keyId 为 -1, 如同步时从锁上读到的钥匙): 服务器保存后换成服务器的钥匙
 */
public class LockUploadDownloadKey {
    private static final String TAG = LockUploadDownloadKey.class.getName();
    private static LockUploadDownloadKey instance;

    public static synchronized LockUploadDownloadKey getInstance() {
        if (instance == null) {
            instance = new LockUploadDownloadKey();
        }
        return instance;
    }

    /**
     * @param listener       全部上传完成后回调 (可为 null)
     * @param refreshKeyList 完成后让钥匙列表重新读取
     */
    public void uploadKey(OnUploadListener listener, boolean refreshKeyList, long deviceId) {
        List<LockKey> keys = DBHelper.getInstance().getLock().getLocalKey(deviceId);
        // With nothing to upload, the listener gets 0 at once and the refresh flag is left alone.
        if (keys.isEmpty()) {
            if (listener != null) {
                listener.onUpload(0);
            }
            return;
        }
        // One-element arrays let the anonymous callbacks change the counts, since captured locals
        // must be effectively final. left counts replies still outstanding; ok counts accepted
        // keys.
        int[] left = {keys.size()};
        int[] ok = {0};
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        for (LockKey key : keys) {
            new LockHttpUtils().postAddLockKey(appUserId, token, deviceId, key.getKeyType(), key.getUserId(),
                    key.getKeyName(), key.getExpireType(), key.getStartTime(), key.getEndTime(), key.getRepeatType(),
                    key.getRepeatDay(), key.getAttach(), new LockHttpUtils.OnAddLockKeyListener() {
                        @Override
                        public void onSuccess(AddLockKeyBean bean) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                // Runs only for code 200 with data: the old local row is deleted
                                // and the converted server record added. Otherwise the local key
                                // stays for a later upload.
                                DBHelper.getInstance().getLock().deleteLockKey(key);
                                DBHelper.getInstance().getLock().addLockKey(LockTableUtil.getInstance().getLockKey(bean.getData()));
                                ok[0]++;
                            } else {
                                L.e(TAG, "uploadKey:" + bean.getCode());
                            }
                            done();
                        }

                        @Override
                        public void onFailed(AddLockKeyBean bean) {
                            L.e(TAG, "uploadKey failed");
                            done();
                        }

                        private void done() {
                            // Fires once, on the last reply. For example, with 3 keys where 2
                            // succeed and 1 fails, the third reply brings left to 0 and onUpload
                            // gets 2.
                            if (--left[0] == 0) {
                                if (refreshKeyList) {
                                    LockKeyActivity.REFRESH_KEY = true;
                                }
                                if (listener != null) {
                                    listener.onUpload(ok[0]);
                                }
                            }
                        }
                    });
        }
    }

    public interface OnUploadListener {
        /**
         * @param count 上传成功的个数
         */
        void onUpload(int count);
    }
}
