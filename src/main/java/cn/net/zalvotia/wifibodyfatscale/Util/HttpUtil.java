/*
 * Sends the app's sub-user, device and body-fat history requests to the server through one lazily
 * created shared instance, and reports each outcome through ResultCallback. Sub-user and device
 * requests go through SubUserHttpUtils and DeviceHttpUtils helpers, which are created when first
 * needed. History requests build a Map of named parameters and enqueue a Retrofit Call from
 * HttpApi. A response code of 200 goes to onSuccess. Other codes are passed to HttpCodeIm, and
 * only the device and bind-check methods also call onFailed for them. The app user id and token
 * come either from SP or from the caller's arguments.
 */
package cn.net.zalvotia.wifibodyfatscale.Util;

import cn.net.zalvotia.wifibodyfatscale.Bean.AddHistoryBean;
import cn.net.zalvotia.wifibodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.wifibodyfatscale.Bean.UpdataHistoryBean;
import cn.net.zalvotia.wifibodyfatscale.imp.HttpApi;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.app.bean.DeleteSubUserBean;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.httplib.app.bean.UpdateSubUserBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.DeviceIsBindBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.SP;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpUtil {

    /**
     * Helper for sub-user requests. The constructor creates it, and each sub-user method creates
     * it again if it is still null.
     */
    private SubUserHttpUtils mSubUserHttpUtils;
    /**
     * Shared instance returned by getHttpUtil. It stays null until the first call.
     */
    private static HttpUtil httpUtil;
    /**
     * Helper for device requests. No instance exists until the first device method runs, which
     * creates it.
     */
    private DeviceHttpUtils deviceHttpUtils;

    /**
     * Returns the shared instance, creating it on the first call. Later calls return that same
     * object, so the helpers and httpApi are built only once.
     */
    public static HttpUtil getHttpUtil() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    /**
     * Built by field initialisation, which runs before the constructor body. Every history method
     * depends on it.
     */
    private HttpApi httpApi = RetrofitUtils.getRetrofit().create(HttpApi.class);

    private HttpUtil() {
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
    }

    /**
     * Sends every profile field of the given User as a sub-user update. On code 200 it writes that
     * same User to the local database through DBHelper. Other codes and transport failures are
     * ignored, and no result reaches the caller. The weight goal and its unit are passed through
     * unchanged, which differs from the overload below.
     */
    public void updateUser(final User userDataBean) {
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        // The app user id and token come from SP, not from the User object.
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // Without a logged-in id (non-zero) and a non-empty token, nothing is sent and nothing is
        // stored.
        if (appUserId != 0 && token != null && !token.equals("")) {
            mSubUserHttpUtils.postUpdateSubUser(appUserId, token, userDataBean.getSubUserId(),
                    userDataBean.getNickname(), userDataBean.getPhoto(), userDataBean.getSex(),
                    userDataBean.getBirthday(), userDataBean.getHeight(), userDataBean.getWeight(),
                    userDataBean.getHeightUnit(), userDataBean.getWeightUnit(), userDataBean.getWieghtGoal(),
                    userDataBean.getWeightGoalUnit(), userDataBean.getModeType(),
                    new SubUserHttpUtils.OnUpdateSubUserListener() {

                @Override
                public void onSuccess(UpdateSubUserBean updateSubUserBean) {
                    // The local database changes only after the server confirms with code 200, so
                    // the local copy stays in step with the server.
                    if (updateSubUserBean.getCode() == 200) {
                        //更新成功
                        DBHelper.getInstance().updateUser(userDataBean);
                    }
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    /**
     * Completion callback used by every request method that reports back. The methods take it as a
     * raw type, so onSuccess receives the call's response bean, such as UpdateSubUserBean or
     * HistoryBean, typed as Object.
     */
    public interface ResultCallback<T> {
        void onSuccess(final T bean);

        void onFailed();
    }

    /**
     * Sends the same sub-user update as the method above, but reports the result to resultCallback
     * instead of writing to the database. If the id or token check fails, the request is skipped
     * and neither callback method runs.
     */
    public void updateUser(final User userDataBean, final ResultCallback resultCallback) {
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        if (appUserId != 0 && token != null && !token.equals("")) {
            // A null weight goal or a null weight goal unit is sent as the string "0". For
            // example, a user with no goal set is sent as goal "0" with unit "0".
            mSubUserHttpUtils.postUpdateSubUser(appUserId, token, userDataBean.getSubUserId(),
                    userDataBean.getNickname(), userDataBean.getPhoto(), userDataBean.getSex(),
                    userDataBean.getBirthday(), userDataBean.getHeight(), userDataBean.getWeight(),
                    userDataBean.getHeightUnit(), userDataBean.getWeightUnit(), userDataBean.getWieghtGoal() == null ? "0" : userDataBean.getWieghtGoal(),
                    userDataBean.getWeightGoalUnit() == null ? "0" : userDataBean.getWeightGoalUnit(), userDataBean.getModeType(),
                    new SubUserHttpUtils.OnUpdateSubUserListener() {

                @Override
                public void onSuccess(UpdateSubUserBean updateSubUserBean) {
                    // A null response bean is treated as a failure through this listener's own
                    // onFailed, which forwards to resultCallback.
                    if (updateSubUserBean != null) {
                        if (updateSubUserBean.getCode() == 200) {
                            //更新成功
                            resultCallback.onSuccess(updateSubUserBean);
                        } else {
                            // For a non-200 code, the code is handed to HttpCodeIm and
                            // resultCallback is not called at all. A caller waiting for a result
                            // gets neither success nor failure in that case.
                            HttpCodeIm.getInstance().onCode(updateSubUserBean.getCode());
                        }
                    } else {
                        // Calls this anonymous listener's onFailed, which in turn calls
                        // resultCallback.onFailed.
                        onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    // Also reached for null-bean responses through the call above.
                    resultCallback.onFailed();

                }
            });
        }
    }

    /**
     * Creates a new sub-user on the server from the User's fields. No sub-user id is sent, the
     * relation field is included, and the weight goal fields are passed as they are. The app user
     * id and token come from SP, and if either is missing the request is skipped without any
     * callback.
     */
    public void addUser(final User userDataBean, final ResultCallback resultCallback) {
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();


        if (appUserId != 0 && token != null && !token.equals("")) {
            mSubUserHttpUtils.postAddSubUser(appUserId, token,
                    userDataBean.getNickname(), userDataBean.getPhoto(), userDataBean.getSex(),
                    userDataBean.getBirthday(), userDataBean.getHeight(), userDataBean.getWeight(),
                    userDataBean.getHeightUnit(), userDataBean.getWeightUnit(), userDataBean.getRelation(),
                    userDataBean.getWieghtGoal(),
                    userDataBean.getWeightGoalUnit(), new OnHttpListener<SubUserDataBean>() {
                @Override
                public void onSuccess(SubUserDataBean subUserDataBean) {
                    // A null bean falls through to onFailed below. A bean with a code other than
                    // 200 goes only to HttpCodeIm.
                    if (subUserDataBean != null) {
                        if (subUserDataBean.getCode() == 200) {
                            //用户信息上传成功
                            resultCallback.onSuccess(subUserDataBean);
                        } else {
                            HttpCodeIm.getInstance().onCode(subUserDataBean.getCode());
                        }
                    } else {
                        // The argument is always null here because this branch runs only when the
                        // bean is null. The listener's onFailed ignores it and forwards to
                        // resultCallback.
                        onFailed(subUserDataBean);
                    }
                }

                @Override
                public void onFailed(SubUserDataBean subUserDataBean) {
                    resultCallback.onFailed();
                }
            });
        }
    }

    /**
     * 更新设备信息
     *
     * @param isComplete 为 true 时房间 id 上传 -888
     */
    public void updataDevices(Device device, long appUserId, boolean isComplete, final ResultCallback resultCallback) {
        // A null device returns at once without any callback. Otherwise, the device's id, name,
        // MAC, type, vid, pid and supported units are sent with the caller's appUserId and the
        // token from SP.
        if (device == null) {
            return;
        }
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        // If isComplete is true, the room id is replaced by -888 whatever the device holds. For
        // example, a device in room 12 sends 12 when isComplete is false and -888 when it is true.
        long roomId = isComplete ? -888L : device.getRoomId();
        deviceHttpUtils.postUpdateDevice(appUserId, SP.getInstance().getToken(), device.getDeviceId(), roomId,
                device.getDeviceName(), device.getMac(), device.getType(),
                device.getVid(), device.getPid(), device.getSupportUnit(),
                new DeviceHttpUtils.OnUpdateDeviceListener() {

                    @Override
                    public void onSuccess(UpdateDeviceBean updateDeviceBean) {
                        if (updateDeviceBean != null) {
                            if (updateDeviceBean.getCode() == 200) {
                                //上传成功
                                resultCallback.onSuccess(updateDeviceBean);

                            } else {
                                //上传失败
                                if (updateDeviceBean.getCode() != 20998) {
                                    // Code 20998 suppresses onFailed, but the code still goes to
                                    // HttpCodeIm on the next line. For example, code 500 triggers
                                    // both onFailed and HttpCodeIm, while code 20998 triggers only
                                    // HttpCodeIm.
                                    resultCallback.onFailed();
                                }
                                HttpCodeIm.getInstance().onCode(updateDeviceBean.getCode());
                            }

                        } else {
                            // A null bean counts as a failure.
                            resultCallback.onFailed();
                        }

                    }

                    @Override
                    public void onFailed(UpdateDeviceBean updateDeviceBean) {
                        resultCallback.onFailed();
                    }

                });
    }

    /**
     * 更新设备单位
     */
    public void updataDevicesUnit(Device device, long appUserId, final ResultCallback resultCallback) {
        // Updates the device's display unit. It uses a shorter postUpdateDevice overload that
        // sends only the id, unit, room id and name. A null device returns without any callback.
        if (device == null) {
            return;
        }
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        // unit1 is sent as its string form, or as null when unset. For example, a unit1 of 2 is
        // sent as "2".
        deviceHttpUtils.postUpdateDevice(appUserId, SP.getInstance().getToken(), device.getDeviceId(), device.getUnit1() == null ? null : String.valueOf(device.getUnit1()),
                device.getRoomId(), device.getDeviceName(),
                new DeviceHttpUtils.OnUpdateDeviceListener() {

                    @Override
                    public void onSuccess(UpdateDeviceBean updateDeviceBean) {
                        if (updateDeviceBean != null) {
                            if (updateDeviceBean.getCode() == 200) {
                                //上传成功
                                resultCallback.onSuccess(updateDeviceBean);

                            } else {
                                //上传失败
                                if (updateDeviceBean.getCode() != 20998) {
                                    // Handles result codes the same way as updataDevices: 20998
                                    // skips onFailed but still reaches HttpCodeIm.
                                    resultCallback.onFailed();
                                }
                                HttpCodeIm.getInstance().onCode(updateDeviceBean.getCode());
                            }

                        } else {
                            resultCallback.onFailed();
                        }

                    }

                    @Override
                    public void onFailed(UpdateDeviceBean updateDeviceBean) {
                        resultCallback.onFailed();
                    }

                });
    }

    /**
     * Deletes a sub-user using the app user id stored on the User itself, not the one in SP,
     * together with the token from SP. Unlike updateUser and addUser, there is no check for a
     * logged-in id or token before sending.
     */
    public void deldateUser(final User user, final ResultCallback resultCallback) {

        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }

        mSubUserHttpUtils.postDeleteSubUser(user.getAppUserId(),
                SP.getInstance().getToken(),
                user.getSubUserId(),
                new SubUserHttpUtils.OnDeleteSubUserListener() {
                    @Override
                    public void onSuccess(DeleteSubUserBean deleteSubUserBean) {
                        int code = deleteSubUserBean.getCode();
                        // Returns right after success so that HttpCodeIm sees only non-200 codes.
                        // A non-200 code calls neither callback method.
                        if (code == 200) {
                            //删除成功
                            resultCallback.onSuccess(deleteSubUserBean);
                            return;
                        }

                        HttpCodeIm.getInstance().onCode(code);
                    }

                    @Override
                    public void onFailed() {
                        resultCallback.onFailed();
                    }
                });
    }

    //获取在线历史记录
    public void getHistoryRecord(long appUserId, long subUserId, long deviceID, int maxId, String token,
                                 final ResultCallback resultCallback) {
        // Parameters for the history query, taken entirely from the arguments rather than from SP.
        // The key names must match what the server expects.
        Map<String, Object> stringLongMap = new HashMap<>();
        stringLongMap.put("appUserId", appUserId);
        stringLongMap.put("deviceId", deviceID);
        stringLongMap.put("subUserId", subUserId);
        stringLongMap.put("maxId", maxId);
        stringLongMap.put("token", token);
        // The call is enqueued asynchronously, so this method returns before any callback runs.
        Call<HistoryBean> historyBeanCall = httpApi.postBFscalehistory(stringLongMap);
        historyBeanCall.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // Retrofit gives a null body for non-2xx HTTP statuses, so HTTP errors are
                // reported through this onFailed branch. The response itself is also checked for
                // null.
                if (response == null || response.body() == null) {
                    resultCallback.onFailed();
                    return;
                }
                if (response.body().getCode() == 200) {
                    resultCallback.onSuccess(response.body());
                } else {
                    // A business error code goes only to HttpCodeIm, and the caller's callback is
                    // not called.
                    HttpCodeIm.getInstance().onCode(response.body().getCode());
                }

            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted. The
                // Throwable is discarded.
                resultCallback.onFailed();
            }
        });
    }

    //修改历史记录
    public void updataHistoryBean(long subUserId, BodyFatRecord bodyFatRecord, final ResultCallback resultCallback) {
        // Edits an existing server record identified by bodyFatId, with the app user id and token
        // taken from SP. The record's values are copied into a flat parameter map.
        Map<String, Object> stringLongMap = new HashMap<>();
        stringLongMap.put("appUserId", SP.getInstance().getAppUserId());
        stringLongMap.put("subUserId", subUserId);
        stringLongMap.put("bodyFatId", bodyFatRecord.getBodyFatId());
        stringLongMap.put("token", SP.getInstance().getToken());
        // Weight, weight unit and weight point are sent without a default. All the nullable
        // measurements below default to 0.
        stringLongMap.put("weight", bodyFatRecord.getWeight());
        stringLongMap.put("weightUnit", bodyFatRecord.getWeightUnit());
        stringLongMap.put("weightPoint", bodyFatRecord.getWeightPoint());
        // For example, a record with no BMI is sent as bmi 0 rather than leaving the key out.
        stringLongMap.put("bmi", bodyFatRecord.getBmi() == null ? 0 : bodyFatRecord.getBmi());
        stringLongMap.put("bfr", bodyFatRecord.getBfr() == null ? 0 : bodyFatRecord.getBfr());
        stringLongMap.put("sfr", bodyFatRecord.getSfr() == null ? 0 : bodyFatRecord.getSfr());
        stringLongMap.put("uvi", bodyFatRecord.getUvi() == null ? 0 : bodyFatRecord.getUvi());
        stringLongMap.put("rom", bodyFatRecord.getRom() == null ? 0 : bodyFatRecord.getRom());
        stringLongMap.put("bmr", bodyFatRecord.getBmr() == null ? 0 : bodyFatRecord.getBmr());
        stringLongMap.put("bm", bodyFatRecord.getBm() == null ? 0 : bodyFatRecord.getBm());
        stringLongMap.put("vwc", bodyFatRecord.getVwc() == null ? 0 : bodyFatRecord.getVwc());
        stringLongMap.put("bodyAge", bodyFatRecord.getBodyAge() == null ? 0 : bodyFatRecord.getBodyAge());
        stringLongMap.put("pp", bodyFatRecord.getPp() == null ? 0 : bodyFatRecord.getPp());
        stringLongMap.put("adc", bodyFatRecord.getAdc() == null ? 0 : bodyFatRecord.getAdc());
        stringLongMap.put("heartRate", bodyFatRecord.getHeartRate() == null ? 0 : bodyFatRecord.getHeartRate());
        // fatLevel is the one field left out of the map when null, instead of being given a
        // default.
        if (bodyFatRecord.getFatLevel() != null) {
            stringLongMap.put("fatLevel", bodyFatRecord.getFatLevel());
        }
        stringLongMap.put("standardWeight", bodyFatRecord.getStandardWeight() == null ? 0 : bodyFatRecord.getStandardWeight());
        stringLongMap.put("weightControl", bodyFatRecord.getWeightControl() == null ? 0 : bodyFatRecord.getWeightControl());
        stringLongMap.put("musleMass", bodyFatRecord.getMusleMass() == null ? 0 : bodyFatRecord.getMusleMass());
        stringLongMap.put("proteinMass", bodyFatRecord.getProteinMass() == null ? 0 : bodyFatRecord.getProteinMass());
        stringLongMap.put("fatMass", bodyFatRecord.getFatMass() == null ? 0 : bodyFatRecord.getFatMass());
        // dataMode defaults to 1, while every other missing value defaults to 0.
        stringLongMap.put("dataMode", bodyFatRecord.getDataMode() == null ? 1 : bodyFatRecord.getDataMode());
        stringLongMap.put("dataFrom", bodyFatRecord.getDataFrom() == null ? 0 : bodyFatRecord.getDataFrom());
        stringLongMap.put("weightWithoutFat", bodyFatRecord.getWeightWithoutFat() == null ? 0 : bodyFatRecord.getWeightWithoutFat());
        Call<UpdataHistoryBean> historyBeanCall = httpApi.postUpBFscalehistory(stringLongMap);
        historyBeanCall.enqueue(new Callback<UpdataHistoryBean>() {
            @Override
            public void onResponse(Call<UpdataHistoryBean> call, Response<UpdataHistoryBean> response) {
                if (response == null || response.body() == null) {
                    resultCallback.onFailed();
                    return;
                }
                // Handles response codes the same way as getHistoryRecord: 200 goes to onSuccess,
                // other codes go only to HttpCodeIm, and an empty body goes to onFailed.
                if (response.body().getCode() == 200) {
                    resultCallback.onSuccess(response.body());
                } else {
                    HttpCodeIm.getInstance().onCode(response.body().getCode());
                }
            }

            @Override
            public void onFailure(Call<UpdataHistoryBean> call, Throwable t) {
                resultCallback.onFailed();
            }
        });
    }


    /**
     * 获取离线历史记录
     */
    public void getOfflineHistoryRecord(User user, long deviceID, int maxId, String token,
                                        final ResultCallback resultCallback) {
        // Uses the same history endpoint as getHistoryRecord, but takes appUserId from the User
        // and fixes subUserId at 1 instead of using the user's own sub-user id.
        Map<String, Object> stringLongMap = new HashMap<>();
        stringLongMap.put("deviceId", deviceID);
        stringLongMap.put("maxId", maxId);
        stringLongMap.put("token", token);
        stringLongMap.put("appUserId", user.getAppUserId());
        // Always 1, whatever sub-user the given User represents.
        stringLongMap.put("subUserId", 1);
        Call<HistoryBean> historyBeanCall = httpApi.postBFscalehistory(stringLongMap);
        historyBeanCall.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // Only the body is checked for null here, not the response object.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 上传历史记录
     */

    public void addHistoryRecord(User user, long deviceID, BodyFatRecord record, String token,
                                 final ResultCallback resultCallback) {
        // Creates a new server history record. The app user id and sub-user id come from the User,
        // the device id from the argument, and the token is the one passed in. The measurements
        // get the same defaults as updataHistoryBean, but no bodyFatId is sent.
        Map<String, Object> stringLongMap = new HashMap<>();
        stringLongMap.put("appUserId", user.getAppUserId());
        stringLongMap.put("deviceId", deviceID);
        stringLongMap.put("subUserId", user.getSubUserId());
        stringLongMap.put("token", token);
        stringLongMap.put("weight", record.getWeight());
        stringLongMap.put("weightUnit", record.getWeightUnit());
        stringLongMap.put("weightPoint", record.getWeightPoint());
        stringLongMap.put("bmi", record.getBmi() == null ? 0 : record.getBmi());
        stringLongMap.put("bfr", record.getBfr() == null ? 0 : record.getBfr());
        stringLongMap.put("sfr", record.getSfr() == null ? 0 : record.getSfr());
        stringLongMap.put("uvi", record.getUvi() == null ? 0 : record.getUvi());
        stringLongMap.put("rom", record.getRom() == null ? 0 : record.getRom());
        stringLongMap.put("bmr", record.getBmr() == null ? 0 : record.getBmr());
        stringLongMap.put("bm", record.getBm() == null ? 0 : record.getBm());
        stringLongMap.put("vwc", record.getVwc() == null ? 0 : record.getVwc());
        stringLongMap.put("bodyAge", record.getBodyAge() == null ? 0 : record.getBodyAge());
        stringLongMap.put("pp", record.getPp() == null ? 0 : record.getPp());
        stringLongMap.put("adc", record.getAdc() == null ? 0 : record.getAdc());
        stringLongMap.put("heartRate", record.getHeartRate() == null ? 0 : record.getHeartRate());
        // Only the add requests send createTime, and it is passed through without a default.
        stringLongMap.put("createTime", record.getCreateTime());
        if (record.getFatLevel() != null) {
            stringLongMap.put("fatLevel", record.getFatLevel());
        }
        stringLongMap.put("standardWeight", record.getStandardWeight() == null ? 0 : record.getStandardWeight());
        stringLongMap.put("weightControl", record.getWeightControl() == null ? 0 : record.getWeightControl());
        stringLongMap.put("musleMass", record.getMusleMass() == null ? 0 : record.getMusleMass());
        stringLongMap.put("proteinMass", record.getProteinMass() == null ? 0 : record.getProteinMass());
        stringLongMap.put("fatMass", record.getFatMass() == null ? 0 : record.getFatMass());
        // As in the update, a missing dataMode becomes 1 and a missing fatLevel is left out.
        stringLongMap.put("dataMode", record.getDataMode() == null ? 1 : record.getDataMode());
        stringLongMap.put("dataFrom", record.getDataFrom() == null ? 0 : record.getDataFrom());
        stringLongMap.put("weightWithoutFat", record.getWeightWithoutFat() == null ? 0 : record.getWeightWithoutFat());
        Call<AddHistoryBean> responseCall = httpApi.postaddBFscalehistory(stringLongMap);
        responseCall.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response == null || response.body() == null) {
                    resultCallback.onFailed();
                    return;
                }
                // A 200 code passes the AddHistoryBean to onSuccess. Other codes go only to
                // HttpCodeIm.
                if (response.body().getCode() == 200) {
                    resultCallback.onSuccess(response.body());
                } else {
                    HttpCodeIm.getInstance().onCode(response.body().getCode());
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 上传历史记录
     */

    public void addHistoryRecord(BodyFatRecord record, String token, final ResultCallback resultCallback) {
        // Same upload as the overload above, but the app user id, device id and sub-user id all
        // come from the record itself. This suits records that already carry their owner and
        // device.
        Map<String, Object> stringLongMap = new HashMap<>();
        stringLongMap.put("appUserId", record.getAppUserId());
        stringLongMap.put("deviceId", record.getDeviceId());
        stringLongMap.put("subUserId", record.getSubUserId());
        stringLongMap.put("token", token);
        stringLongMap.put("weight", record.getWeight());
        stringLongMap.put("weightUnit", record.getWeightUnit());
        stringLongMap.put("weightPoint", record.getWeightPoint());
        stringLongMap.put("bmi", record.getBmi() == null ? 0 : record.getBmi());
        stringLongMap.put("bfr", record.getBfr() == null ? 0 : record.getBfr());
        stringLongMap.put("sfr", record.getSfr() == null ? 0 : record.getSfr());
        stringLongMap.put("uvi", record.getUvi() == null ? 0 : record.getUvi());
        stringLongMap.put("rom", record.getRom() == null ? 0 : record.getRom());
        stringLongMap.put("bmr", record.getBmr() == null ? 0 : record.getBmr());
        stringLongMap.put("bm", record.getBm() == null ? 0 : record.getBm());
        stringLongMap.put("vwc", record.getVwc() == null ? 0 : record.getVwc());
        stringLongMap.put("bodyAge", record.getBodyAge() == null ? 0 : record.getBodyAge());
        stringLongMap.put("pp", record.getPp() == null ? 0 : record.getPp());
        stringLongMap.put("adc", record.getAdc() == null ? 0 : record.getAdc());
        stringLongMap.put("heartRate", record.getHeartRate() == null ? 0 : record.getHeartRate());
        // createTime is copied from the record as it is.
        stringLongMap.put("createTime", record.getCreateTime());
        if (record.getFatLevel() != null) {
            stringLongMap.put("fatLevel", record.getFatLevel());
        }
        stringLongMap.put("standardWeight", record.getStandardWeight() == null ? 0 : record.getStandardWeight());
        stringLongMap.put("weightControl", record.getWeightControl() == null ? 0 : record.getWeightControl());
        stringLongMap.put("musleMass", record.getMusleMass() == null ? 0 : record.getMusleMass());
        stringLongMap.put("proteinMass", record.getProteinMass() == null ? 0 : record.getProteinMass());
        stringLongMap.put("fatMass", record.getFatMass() == null ? 0 : record.getFatMass());
        stringLongMap.put("dataMode", record.getDataMode() == null ? 1 : record.getDataMode());
        stringLongMap.put("dataFrom", record.getDataFrom() == null ? 0 : record.getDataFrom());
        stringLongMap.put("weightWithoutFat", record.getWeightWithoutFat() == null ? 0 : record.getWeightWithoutFat());
        Call<AddHistoryBean> responseCall = httpApi.postaddBFscalehistory(stringLongMap);
        responseCall.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                // Only the body is null-checked here, like getOfflineHistoryRecord.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 删除历史记录
     */
    public void delHistoryRecord(long bodyFatId, final ResultCallback resultCallback) {
        // Deletes one server record by bodyFatId, with the app user id and token taken from SP.
        Map<String, Object> stringLongMap = new HashMap<>();
        stringLongMap.put("appUserId", SP.getInstance().getAppUserId());
        stringLongMap.put("token", SP.getInstance().getToken());
        stringLongMap.put("bodyFatId", bodyFatId);
        // The delete response is read as an AddHistoryBean, and only its code is checked.
        Call<AddHistoryBean> responseCall = httpApi.postdelBFscalehistory(stringLongMap);
        responseCall.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response == null || response.body() == null) {
                    resultCallback.onFailed();
                    return;
                }
                // The same 200 / HttpCodeIm / onFailed routing as the other history calls.
                if (response.body().getCode() == 200) {
                    resultCallback.onSuccess(response.body());
                } else {
                    HttpCodeIm.getInstance().onCode(response.body().getCode());
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 判断设备是否绑定
     */
    public void isbing(long appUserId, String token, Device device, final ResultCallback resultCallback) {
        // Asks the server whether the device is bound, using its MAC, type, vid, pid and device
        // id. The app user id and token come from the caller. The device must not be null, because
        // it is not checked.
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        deviceHttpUtils.getDeviceIsBind(appUserId, token, device.getMac(), device.getType(), device.getVid(), device.getPid(), device.getDeviceId(),
                new DeviceHttpUtils.OnDeviceIsBindListener() {
                    @Override
                    public void onSuccess(DeviceIsBindBean deviceIsBindBean) {
                        if (deviceIsBindBean != null) {
                            // Unlike the device update methods, every non-200 code calls onFailed
                            // before being passed to HttpCodeIm. There is no exception for 20998.
                            if (deviceIsBindBean.getCode() == 200) {
                                resultCallback.onSuccess(deviceIsBindBean);
                            } else {
                                resultCallback.onFailed();
                                HttpCodeIm.getInstance().onCode(deviceIsBindBean.getCode());
                            }
                        } else {
                            // A null bean counts as a failure.
                            resultCallback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(DeviceIsBindBean deviceIsBindBean) {
                        resultCallback.onFailed();
                    }
                });
    }
}
