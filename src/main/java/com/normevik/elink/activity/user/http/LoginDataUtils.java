/*
 * Stores a login response locally and then loads the user's families: saveLoginData saves the user
 * id and token, the username when it passes an email or mobile check, and the sub-users, then
 * requests the family list and registers a push alias. A 200 family reply goes to saveFamily,
 * which writes the families, then each family's rooms, then each room's devices. Each device with
 * a nonzero vid and pid then gets a customize-info request, and a successful reply writes icon
 * URLs back to the database. saveFamily calls the LoginListener at its end whether the reply
 * succeeded, carried another code or failed, so the listener should be set before saveLoginData.
 */
package com.normevik.elink.activity.user.http;

import zalvotia.net.ailipushlibrary.AliPushUtils;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.google.gson.Gson;
import com.normevik.elink.MyApplication;
import com.normevik.elink.db.TableUtils;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.app.bean.FamilyDataBean;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.ListFamilyBean;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RoomDataBean;
import com.normevik.httplib.app.family.FamilyHttpUtils;
import com.normevik.modulebase.config.UserConfig;
import com.normevik.modulebase.db.DeviceTableUtils;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.VerificationNamePwdUtils;

import java.util.List;
import java.util.Locale;

public class LoginDataUtils {
    private String TAG = LoginDataUtils.class.getName();
    /**
     * Created on the first family request and reused by later requests made through this instance.
     */
    private FamilyHttpUtils mFamilyHttpUtils;

    /**
     * Told once per family request, when saveFamily finishes; while null, completion is not
     * reported.
     */
    private LoginListener mListener;

    public void setListener(LoginListener listener) {
        mListener = listener;
    }

    public void saveLoginData(LoginBean loginBean) {
        LoginBean.DataEntity dataEntity = loginBean.getData();
        if (dataEntity != null) {
            // Id and token are written first because registerAli and getCustom read them back from
            // SP rather than from the response.
            SP.getInstance().putAppUserId(dataEntity.getAppUserId());//保存用户id
            SP.getInstance().putToken(loginBean.getToken());//保存用户token
            //保存邮箱
            if (VerificationNamePwdUtils.isEmailOk(dataEntity.getUsername().toLowerCase(Locale.US)) ||
                    VerificationNamePwdUtils.isMobilePhone(dataEntity.getUsername())) {
                SP.getInstance().putEmail(dataEntity.getUsername().toLowerCase(Locale.US));
            } else {
                SP.getInstance().remove(UserConfig.USER_EMAIL);
            }

            //保存用户列表
            List<HttpUser> list = dataEntity.getSubUserList();
            // The sub-user list must not be null, since the conversion iterates it; an empty list
            // leaves the user table untouched.
            List<User> users = TableUtils.getUser(list);
            if (users.size() > 0) {
                DBHelper.getInstance().addUser(users);
            }
            // The family request is asynchronous, so the push alias below is registered without
            // waiting for it.
            getFamilyList(dataEntity.getAppUserId(), loginBean.getToken());
            registerAli();
        }
    }

    private void registerAli() {
        // The alias is the prefix constant, the value stored under that same key, an underscore
        // and the app user id, with outer spaces trimmed; for example prefix "p", stored "x" and
        // id 42 give "px_42".
        String trim = (HttpConfig.PUSHPREFIX + SP.getInstance().getString(HttpConfig.PUSHPREFIX) + "_"
                + SP.getInstance().getAppUserId()).trim();
        AliPushUtils aliPushUtils = AliPushUtils.getInstance();
        aliPushUtils.addAlias(trim);
    }

    /**
     * 获取用户主体信息
     */
    public long getSubUserMain(LoginBean loginBean) {
        // Stays -1 when there is no data, no sub-user, or no sub-user with flag 1; the loop does
        // not stop early, so with several flagged entries the last one's id is returned.
        long subUserId = -1;
        LoginBean.DataEntity dataEntity = loginBean.getData();
        if (dataEntity != null) {
            List<HttpUser> list = dataEntity.getSubUserList();
            if (list != null && list.size() > 0) {
                for (HttpUser user : list) {
                    if (user.getUserFlag() != null && user.getUserFlag() == 1) {
                        subUserId = user.getSubUserId();
                    }
                }
            }
        }
        return subUserId;
    }


    private void getFamilyList(long appUserId, String token) {
        if (mFamilyHttpUtils == null) {
            mFamilyHttpUtils = new FamilyHttpUtils();
        }
        // No request is sent without a nonzero id and a non-empty token; in that case saveFamily
        // is not reached and the listener is not called.
        if (appUserId != 0 && token != null && !token.equals("")) {
            mFamilyHttpUtils.getListFamily(appUserId, token, new FamilyHttpUtils.OnListFamilyListener() {
                @Override
                public void onSuccess(ListFamilyBean listFamilyBean) {
                    int code = listFamilyBean.getCode();
                    if (code == 200) {
                        saveFamily(listFamilyBean);
                    } else {
                        // A non-200 code goes to the shared code handler; nothing is saved, and
                        // the listener is still called so that the login does not hang.
                        httpDataProcess(code);
                        saveFamily(null);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A transport failure also ends in saveFamily(null), which only notifies the
                    // listener.
                    saveFamily(null);//保存家庭
                }
            });
        }
    }

    private void httpDataProcess(int code) {
        HttpCodeIm.getInstance().onCode(code);//处理异常
    }


    /**
     * Null skips all writes and only notifies the listener; a non-null reply is written as
     * families, then rooms, then devices before the listener runs, though the per-device customize
     * requests may still be pending then.
     */
    public void saveFamily(ListFamilyBean listFamilyBean) {
        if (listFamilyBean != null) {


            //保存第一个为默认值
            if (SP.getInstance().getSelectedHomeId() == 0 && (listFamilyBean.getData() != null && listFamilyBean.getData().size() > 0)) {
                // Reached only when no home is selected yet (stored id 0) and the list is
                // non-empty; the first home becomes the selection.
                long selectedIndex = listFamilyBean.getData().get(0).getHomeId();
                SP.getInstance().putSelectedHomeId(selectedIndex);
            }
            if (listFamilyBean.getData() != null) {
                // Index 0 is passed, so the first family is flagged selected in the table,
                // independent of the selected home id kept in SP.
                DBHelper.getInstance().addFamily(TableUtils.getFamily(listFamilyBean.getData(), 0));
                for (FamilyDataBean familyDataBean : listFamilyBean.getData()) {
                    //保存房间
                    saveRoom(familyDataBean);
                    // A family's room list must be non-null here, since both saveRoom and this
                    // loop iterate it.
                    for (RoomDataBean roomDataBean : familyDataBean.getRoomList()) {
                        saveDevice(roomDataBean);
                    }
                }
            }
            Gson gson = new Gson();
            // The whole reply is serialized only to be logged.
            String json = gson.toJson(listFamilyBean, ListFamilyBean.class);
            L.iw(TAG, "保存家庭,房间,设备" + json);
        }
        if (mListener != null) {
            mListener.OnSuccess();
        }
    }


    private void saveRoom(FamilyDataBean familyDataBean) {
        if (familyDataBean != null) {
            // All rooms of one family are converted and added in one call.
            DBHelper.getInstance().addRoom(TableUtils.getRoom(familyDataBean.getRoomList()));
        }
    }

    private void saveDevice(RoomDataBean roomDataBean) {
        if (roomDataBean != null) {
            List<Device> devices = DeviceTableUtils.getDevice(roomDataBean.getDeviceList());
            // Devices are written before their customize info arrives; the success callback writes
            // each one again with icon URLs.
            DBHelper.getInstance().addDevice(devices);
            getCustom(devices);
        }
    }

    /**
     * 获取定制设备信息
     **/
    private void getCustom(List<Device> list) {
        if (list != null) {
            for (Device device : list) {
                // Null ids count as 0; cid is only used in the failure log, and a device with vid
                // or pid 0 gets no request.
                int cid = device.getType() == null ? 0 : device.getType();
                int vid = device.getVid() == null ? 0 : device.getVid();
                int pid = device.getPid() == null ? 0 : device.getPid();
                if (vid != 0 && pid != 0) {
                    CustomizeInfoUtils.getInstance(MyApplication.getInstance()).getCustomizeInfo(SP.getInstance().getAppUserId(),
                            SP.getInstance().getToken(), device.getType(),
                            device.getVid() == null ? 0 : device.getVid(),
                            device.getPid() == null ? 0 : device.getPid(), new CustomizeInfoUtils.onCustomizeInfoListener() {
                                @Override
                                public void onSuccess(CustomizeInfo customizeInfo) {
                                    // The Device object that was already stored is updated, both
                                    // icons are preloaded, and the object is written again so the
                                    // new URLs persist.
                                    device.setBindUrl(customizeInfo.getBindIcon());
                                    device.setIconUrl(customizeInfo.getIcon());
                                    GlideShowImgUtil.prestrain(MyApplication.getInstance(), customizeInfo.getIcon());
                                    GlideShowImgUtil.prestrain(MyApplication.getInstance(), customizeInfo.getBindIcon());
                                    DBHelper.getInstance().addDevice(device);
                                }

                                @Override
                                public void onFailure() {
                                    // On failure nothing is written, so the device keeps the icon
                                    // fields it was first stored with.
                                    L.i("定制图片下载失败,使用默认图片:cid=" + cid +
                                            " ,vid=" + vid + " ,pid=" + pid);

                                }
                            });
                }
            }
        }

    }


    /**
     * Single callback that saveFamily invokes when the family step ends, on success or failure.
     */
    public interface LoginListener {
        void OnSuccess();
    }


}
