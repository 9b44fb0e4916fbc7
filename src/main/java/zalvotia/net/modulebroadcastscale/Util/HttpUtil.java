/*
 * Sends the app's sub-user, device and body-fat history requests to the server and hands each
 * outcome to the caller. One shared instance, reached through getHttpUtil, holds three things: a
 * Retrofit HttpApi proxy used for the history calls, and two helpers, SubUserHttpUtils for user
 * calls and DeviceHttpUtils for device calls. Each method takes ids and a token from its
 * arguments, from a User or record, or from SP.getInstance(), builds the request, and routes the
 * reply. Most methods route it the same way: code 200 goes to ResultCallback.onSuccess, any other
 * code goes to HttpCodeIm.getInstance().onCode, and a null body or a transport failure goes to
 * onFailed. The single-argument updateUser has no callback and instead writes the user through
 * DBHelper when the server answers 200.
 */
package zalvotia.net.modulebroadcastscale.Util;

import zalvotia.net.modulebroadcastscale.Bean.AddHistoryBean;
import zalvotia.net.modulebroadcastscale.Bean.HistoryBean;
import zalvotia.net.modulebroadcastscale.Bean.UpdataHistoryBean;
import zalvotia.net.modulebroadcastscale.imp.HttpApi;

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
import com.normevik.httplib.device.bean.DeleteDeviceBean;
import com.normevik.httplib.device.bean.DeviceIsBindBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:HTTP请求工具类
 */
public class HttpUtil {
    /**
     * Created on the first getHttpUtil call and returned by every later call.
     */
    private static HttpUtil httpUtil;
    /**
     * Built once in the constructor. The history methods post their parameter maps through this
     * proxy.
     */
    private HttpApi httpApi;
    /**
     * Set in the constructor, and each user method creates it again if it is null before using it.
     */
    private SubUserHttpUtils mSubUserHttpUtils;
    /**
     * Not set in the constructor, so each device method creates it on first use.
     */
    private DeviceHttpUtils deviceHttpUtils;

    /**
     * Private, so the only way to get an instance is getHttpUtil. RetrofitUtils.getRetrofit() must
     * be ready when the first instance is built, because the HttpApi proxy is created here.
     */
    private HttpUtil() {
        httpApi = RetrofitUtils.getRetrofit().create(HttpApi.class);
        if (mSubUserHttpUtils == null)
            mSubUserHttpUtils = new SubUserHttpUtils();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static HttpUtil getHttpUtil() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }


    /**
     * @MethodName updateUser
     * @Description 更新后会自动同步本地数据
     * @Param [userDataBean]
     * @Return void
     */
    public void updateUser(final User userDataBean) {
        if (mSubUserHttpUtils == null)
            mSubUserHttpUtils = new SubUserHttpUtils();
        // Here the app user id and token come from SP.getInstance(), not from the User being sent.
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // If the id is 0 or the token is null or empty, the method returns before any request is
        // made, so no local write happens.
        if (appUserId == 0 || token == null || token.equals("") || token == null) {
            return;
        }
        // Every profile field is passed exactly as the User holds it. This includes a null weight
        // goal or goal unit, which the callback variant below replaces with "0".
        mSubUserHttpUtils.postUpdateSubUser(appUserId, token, userDataBean.getSubUserId(), userDataBean.getNickname()
                , userDataBean.getPhoto(), userDataBean.getSex(), userDataBean.getBirthday(), userDataBean.getHeight(),
                userDataBean.getWeight(), userDataBean.getHeightUnit(), userDataBean.getWeightUnit(), userDataBean.getWieghtGoal(),
                userDataBean.getWeightGoalUnit(), userDataBean.getModeType(), new SubUserHttpUtils.OnUpdateSubUserListener() {
                    //onSuccess为成功，onFailed为失败，请根据情况写逻辑
                    @Override
                    public void onSuccess(UpdateSubUserBean bean) {
                        // The local copy is written through DBHelper.updateUser only for code 200,
                        // using the same User object that was sent, so the stored row matches what
                        // the server accepted. Other codes leave the local data unchanged.
                        if (bean.getCode() == 200) {
                            DBHelper.getInstance().updateUser(userDataBean);
                        }
                    }

                    // On a transport failure nothing is written locally and nothing is reported.
                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * The result channel shared by the methods below. Call sites declare it raw, so onSuccess may
     * receive any type. Most methods pass the response bean, but isbing passes an Integer count.
     * onFailed carries no detail.
     */
    public interface ResultCallback<T> {
        public void onSuccess(T bean);

        public void onFailed();

    }

    /**
     * @MethodName updateUser
     * @Description 更新用户，结果通过回调返回
     * @Param [user, resultCallback]
     * @Return void
     */
    public void updateUser(User user, final ResultCallback resultCallback) {
        if (mSubUserHttpUtils == null)
            mSubUserHttpUtils = new SubUserHttpUtils();
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // Same guard as the other updateUser. With a zero id, or a null or empty token, the method
        // returns early and resultCallback gets neither onSuccess nor onFailed.
        if (appUserId == 0 || token == null || token.isEmpty()) {
            return;
        }

        // A null weight goal or goal unit is sent as the string "0", so the request always carries
        // both values. For example, a user with no goal set is sent as goal "0" with unit "0".
        mSubUserHttpUtils.postUpdateSubUser(appUserId, token, user.getSubUserId(), user.getNickname()
                , user.getPhoto(), user.getSex(), user.getBirthday(), user.getHeight(),
                user.getWeight(), user.getHeightUnit(), user.getWeightUnit(), user.getWieghtGoal() == null ? "0" : user.getWieghtGoal(),
                user.getWeightGoalUnit() != null ? user.getWeightGoalUnit() : "0", user.getModeType(), new SubUserHttpUtils.OnUpdateSubUserListener() {
                    //onSuccess为成功，onFailed为失败，请根据情况写逻辑
                    @Override
                    public void onSuccess(UpdateSubUserBean bean) {
                        // There are three outcomes. A non-null bean with code 200 goes to
                        // onSuccess. A non-null bean with any other code goes only to HttpCodeIm,
                        // and the callback is not called. A null bean goes to onFailed.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                resultCallback.onSuccess(bean);
                            } else {
                                HttpCodeIm.getInstance().onCode(bean.getCode());
                            }
                        } else {
                            resultCallback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A transport failure reaches the caller as onFailed with no detail.
                        resultCallback.onFailed();
                    }
                });
    }

    /**
     * @MethodName addUser
     * @Description 添加用户
     * @Param [user, resultCallback]
     * @Return void
     */
    public void addUser(User user, final ResultCallback resultCallback) {
        if (mSubUserHttpUtils == null)
            mSubUserHttpUtils = new SubUserHttpUtils();
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // If the id or token is missing, the method returns before the request, and resultCallback
        // is not called.
        if (appUserId == 0 || token == null || token.equals("") || token == null) {
            return;
        }
        // Unlike the update calls, this one sends relation but no subUserId or modeType. The
        // weight goal and its unit are passed unconverted, even when null.
        mSubUserHttpUtils.postAddSubUser(appUserId, token, user.getNickname(), user.getPhoto(),
                user.getSex(), user.getBirthday(), user.getHeight(), user.getWeight(),
                user.getHeightUnit(), user.getWeightUnit(), user.getRelation(), user.getWieghtGoal(), user.getWeightGoalUnit(),
                new OnHttpListener<SubUserDataBean>() {
                    @Override
                    public void onSuccess(SubUserDataBean bean) {
                        // Same routing as updateUser: 200 goes to onSuccess, other codes go only
                        // to HttpCodeIm, and a null bean goes to onFailed.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                resultCallback.onSuccess(bean);
                            } else {
                                HttpCodeIm.getInstance().onCode(bean.getCode());
                            }
                        } else {
                            resultCallback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(SubUserDataBean bean) {
                        // The helper's failure bean is not used; the caller only gets onFailed.
                        resultCallback.onFailed();
                    }
                });

    }


    /**
     * @Description:更新设备
     */
    public void updataDevices(Device device, User user, boolean isClearRoom, final ResultCallback resultCallback) {
        // A null device or user returns at once, and resultCallback is not called.
        if (device == null || user == null) {
            return;
        }
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        // When isClearRoom is true, roomId is sent as 0 instead of device.getRoomId(). For
        // example, a device in room 12 updated with isClearRoom true is sent with roomId 0.
        long roomId = isClearRoom ? 0 : device.getRoomId();//是否清空房间
        // The token comes from SP.getInstance(), but the app user id comes from the user argument.
        // Unlike the user methods, there is no empty-token check here.
        String appToken = SP.getInstance().getToken();
        // All other device fields are sent as the Device holds them, so this call both renames the
        // device and changes its room.
        deviceHttpUtils.postUpdateDevice(user.getAppUserId(), appToken, device.getDeviceId(),
                roomId, device.getDeviceName(), device.getMac(), device.getType(), device.getVid(), device.getPid()
                , device.getSupportUnit(), new DeviceHttpUtils.OnUpdateDeviceListener() {
                    @Override
                    public void onSuccess(UpdateDeviceBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                resultCallback.onSuccess(bean);
                            } else {
                                // For any non-200 code, onFailed is called unless the code is
                                // 20998. In every non-200 case the code is still passed to
                                // HttpCodeIm.
                                if (bean.getCode() != 20998) {
                                    resultCallback.onFailed();
                                }
                                HttpCodeIm.getInstance().onCode(bean.getCode());
                            }

                        } else {
                            resultCallback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(UpdateDeviceBean bean) {
                        // A transport failure or failed parse reaches the caller as onFailed.
                        resultCallback.onFailed();
                    }
                });
    }

    /**
     * Deletes by device.getDeviceId(). The overload below takes the id directly for callers that
     * have no Device object.
     */
    public void delDevices(Device device, User user, final ResultCallback resultCallback) {
        if (device == null || user == null) {
            return;
        }
        // Created on first use, because the constructor does not build the device helper.
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        String appToken = SP.getInstance().getToken();

        deviceHttpUtils.postDeleteDevice(user.getAppUserId(), appToken, device.getDeviceId(),
                new DeviceHttpUtils.OnDeleteDeviceListener() {
                    @Override
                    public void onSuccess(DeleteDeviceBean bean) {
                        // Code 200 goes to onSuccess with the DeleteDeviceBean. Other codes go
                        // only to HttpCodeIm, and the callback is not called.
                        int code = bean.getCode();
                        if (code == 200) {
                            resultCallback.onSuccess(bean);
                        } else {
                            HttpCodeIm.getInstance().onCode(code);
                        }

                    }

                    @Override
                    public void onFailed(DeleteDeviceBean bean) {
                        // A transport failure reaches the caller as onFailed.
                        resultCallback.onFailed();
                    }
                });
    }

    /**
     * Same request as the Device overload, keyed by a boxed id. A null id or user returns before
     * any request is made.
     */
    public void delDevices(final Long deviceId, User user, final ResultCallback resultCallback) {
        if (deviceId == null || user == null) {
            return;
        }
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        String appToken = SP.getInstance().getToken();

        deviceHttpUtils.postDeleteDevice(user.getAppUserId(), appToken, deviceId,
                new DeviceHttpUtils.OnDeleteDeviceListener() {
                    @Override
                    public void onSuccess(DeleteDeviceBean bean) {
                        // Routing is identical to the Device overload: 200 goes to onSuccess,
                        // other codes go only to HttpCodeIm.
                        int code = bean.getCode();
                        if (code == 200) {
                            resultCallback.onSuccess(bean);
                        } else {
                            HttpCodeIm.getInstance().onCode(code);
                        }

                    }

                    @Override
                    public void onFailed(DeleteDeviceBean bean) {
                        resultCallback.onFailed();
                    }
                });
    }

    /**
     * @Description:删除用户
     */
    public void deldateUser(User user, final ResultCallback resultCallback) {
        // There is no null or token guard here. The user's app user id and subUserId, together
        // with the token from SP.getInstance(), are sent as they are.
        if (mSubUserHttpUtils == null)
            mSubUserHttpUtils = new SubUserHttpUtils();
        mSubUserHttpUtils.postDeleteSubUser(user.getAppUserId(), SP.getInstance().getToken(), user.getSubUserId(),
                new SubUserHttpUtils.OnDeleteSubUserListener() {
                    @Override
                    public void onSuccess(DeleteSubUserBean bean) {
                        // Code 200 goes to onSuccess with the DeleteSubUserBean. Other codes go
                        // only to HttpCodeIm.
                        int code = bean.getCode();
                        if (code == 200) {
                            resultCallback.onSuccess(bean);
                        } else {
                            HttpCodeIm.getInstance().onCode(code);
                        }
                    }

                    @Override
                    public void onFailed() {
                        // This listener's onFailed takes no bean; it forwards straight to the
                        // caller.
                        resultCallback.onFailed();
                    }
                });
    }


    /**
     * @Description 获取单个用户列表历史记录
     */
    public void getHistoryRecord(long appUser, long subUserId, long deviceId, int maxId, String token, final ResultCallback resultCallback) {
        // The request is a flat key/value map posted through HttpApi, so each key string must
        // match the parameter name the server expects. The ids and token come from the caller, not
        // from SP.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUser);
        map.put("deviceId", deviceId);
        map.put("subUserId", subUserId);
        map.put("maxId", maxId);
        map.put("token", token);

        // enqueue returns at once. The reply arrives later in onResponse or onFailure, so the
        // caller must not expect a result when this method returns.
        Call<HistoryBean> call = httpApi.postBFscalehistory(map);
        call.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // Retrofit leaves body() null for non-2xx HTTP statuses, so those replies end up
                // in onFailed rather than HttpCodeIm.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        // The callback is not called.
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                // Network errors and response-conversion errors both reach the caller as onFailed.
                resultCallback.onFailed();
            }
        });
    }

    /**
     * Description:更新历史记录
     */
    public void updataHistoryBean(long subUserId, BodyFatRecord bodyFatRecord, final ResultCallback resultCallback) {
        // The app user id and token are read from SP.getInstance() here, whereas getHistoryRecord
        // takes them as arguments. bodyFatId identifies the record being changed.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", SP.getInstance().getAppUserId());
        map.put("subUserId", subUserId);
        map.put("bodyFatId", bodyFatRecord.getBodyFatId());
        map.put("token", SP.getInstance().getToken());

        // Weight, its unit and its point are passed as they are. Every metric below that can be
        // null is sent as 0 instead, so each key is present in the request.
        map.put("weight", bodyFatRecord.getWeight());
        map.put("weightUnit", bodyFatRecord.getWeightUnit());
        map.put("weightPoint", bodyFatRecord.getWeightPoint());
        // For example, a record whose bmi is null and whose bfr is 21.5 is sent as bmi 0 and bfr
        // 21.5.
        map.put("bmi", bodyFatRecord.getBmi() == null ? 0 : bodyFatRecord.getBmi());
        map.put("bfr", bodyFatRecord.getBfr() == null ? 0 : bodyFatRecord.getBfr());
        map.put("sfr", bodyFatRecord.getSfr() == null ? 0 : bodyFatRecord.getSfr());
        map.put("uvi", bodyFatRecord.getUvi() == null ? 0 : bodyFatRecord.getUvi());
        map.put("rom", bodyFatRecord.getRom() == null ? 0 : bodyFatRecord.getRom());
        map.put("bmr", bodyFatRecord.getBmr() == null ? 0 : bodyFatRecord.getBmr());
        map.put("bm", bodyFatRecord.getBm() == null ? 0 : bodyFatRecord.getBm());
        map.put("vwc", bodyFatRecord.getVwc() == null ? 0 : bodyFatRecord.getVwc());
        map.put("bodyAge", bodyFatRecord.getBodyAge() == null ? 0 : bodyFatRecord.getBodyAge());
        map.put("pp", bodyFatRecord.getPp() == null ? 0 : bodyFatRecord.getPp());
        map.put("adc", bodyFatRecord.getAdc() == null ? 0 : bodyFatRecord.getAdc());
        map.put("heartRate", bodyFatRecord.getHeartRate() == null ? 0 : bodyFatRecord.getHeartRate());
        // fatLevel is left out of the map when null, rather than defaulted like the other metrics.
        if (bodyFatRecord.getFatLevel() != null) {
            map.put("fatLevel", bodyFatRecord.getFatLevel());
        }
        map.put("standardWeight", bodyFatRecord.getStandardWeight() == null ? 0 : bodyFatRecord.getStandardWeight());
        map.put("weightControl", bodyFatRecord.getWeightControl() == null ? 0 : bodyFatRecord.getWeightControl());
        map.put("musleMass", bodyFatRecord.getMusleMass() == null ? 0 : bodyFatRecord.getMusleMass());
        map.put("proteinMass", bodyFatRecord.getProteinMass() == null ? 0 : bodyFatRecord.getProteinMass());
        map.put("fatMass", bodyFatRecord.getFatMass() == null ? 0 : bodyFatRecord.getFatMass());
        // dataMode defaults to 1 rather than 0. ModeUtils compares this field with MODE_WEIGHT, 4.
        map.put("dataMode", bodyFatRecord.getDataMode() == null ? 1 : bodyFatRecord.getDataMode());
        map.put("dataFrom", bodyFatRecord.getDataFrom() == null ? 0 : bodyFatRecord.getDataFrom());
        map.put("weightWithoutFat", bodyFatRecord.getWeightWithoutFat() == null ? 0 : bodyFatRecord.getWeightWithoutFat());

        // The filled map is posted through the update endpoint of HttpApi.
        Call<UpdataHistoryBean> call = httpApi.postUpBFscalehistory(map);
        call.enqueue(new Callback<UpdataHistoryBean>() {
            @Override
            public void onResponse(Call<UpdataHistoryBean> call,
                                   Response<UpdataHistoryBean> response) {
                // A null response or body is reported through onFailed. A non-200 body code goes to
                // HttpCodeIm.
                if (response == null || response.body() == null) {
                    resultCallback.onFailed();
                    return;
                }

                // A body with code 200 is handed to onSuccess. Any other body code is handled as
                // the comment above describes.
                if (response.body().getCode() == 200) {
                    resultCallback.onSuccess(response.body());
                } else {
                    HttpCodeIm.getInstance().onCode(response.body().getCode());
                }
            }

            @Override
            public void onFailure(Call<UpdataHistoryBean> call, Throwable t) {
                // A transport or conversion error reaches the caller as onFailed.
                resultCallback.onFailed();
            }
        });

    }

    /**
     * @Description:获取离线历史数据
     */
    public void getOfflineHistoryRecord(User user, long deviceId, int maxId, String token, final ResultCallback resultCallback) {
        // Uses the same endpoint as getHistoryRecord, but takes appUserId from the user and fixes
        // subUserId at 1 instead of taking it from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("maxId", maxId);
        map.put("token", token);
        map.put("appUserId", user.getAppUserId());
        map.put("subUserId", 1);

        // The routing in onResponse matches getHistoryRecord: 200 goes to onSuccess, other codes
        // go to HttpCodeIm, and a null body goes to onFailed.
        Call<HistoryBean> call = httpApi.postBFscalehistory(map);
        call.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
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
     * @Description: 增加历史记录
     */
    public void addHistoryRecord(User user, long deveceId, BodyFatRecord bodyFatRecord, String token
            , final ResultCallback resultCallback) {
        // Compared with updataHistoryBean, this adds deviceId and createTime, sends no bodyFatId,
        // and takes the app user id and subUserId from the user argument.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", user.getAppUserId());
        map.put("deviceId", deveceId);
        map.put("subUserId", user.getSubUserId());
        map.put("token", token);
        map.put("weight", bodyFatRecord.getWeight());
        map.put("weightUnit", bodyFatRecord.getWeightUnit());
        map.put("weightPoint", bodyFatRecord.getWeightPoint());
        map.put("bmi", bodyFatRecord.getBmi() == null ? 0 : bodyFatRecord.getBmi());
        map.put("bfr", bodyFatRecord.getBfr() == null ? 0 : bodyFatRecord.getBfr());
        map.put("sfr", bodyFatRecord.getSfr() == null ? 0 : bodyFatRecord.getSfr());
        map.put("uvi", bodyFatRecord.getUvi() == null ? 0 : bodyFatRecord.getUvi());
        map.put("rom", bodyFatRecord.getRom() == null ? 0 : bodyFatRecord.getRom());
        map.put("bmr", bodyFatRecord.getBmr() == null ? 0 : bodyFatRecord.getBmr());
        map.put("bm", bodyFatRecord.getBm() == null ? 0 : bodyFatRecord.getBm());
        map.put("vwc", bodyFatRecord.getVwc() == null ? 0 : bodyFatRecord.getVwc());
        map.put("bodyAge", bodyFatRecord.getBodyAge() == null ? 0 : bodyFatRecord.getBodyAge());
        map.put("pp", bodyFatRecord.getPp() == null ? 0 : bodyFatRecord.getPp());
        map.put("adc", bodyFatRecord.getAdc() == null ? 0 : bodyFatRecord.getAdc());
        map.put("heartRate", bodyFatRecord.getHeartRate() == null ? 0 : bodyFatRecord.getHeartRate());
        // createTime is passed through without a default, unlike the metrics around it.
        map.put("createTime", bodyFatRecord.getCreateTime());
        if (bodyFatRecord.getFatLevel() != null) {
            map.put("fatLevel", bodyFatRecord.getFatLevel());
        }
        map.put("standardWeight", bodyFatRecord.getStandardWeight() == null ? 0 : bodyFatRecord.getStandardWeight());
        map.put("weightControl", bodyFatRecord.getWeightControl() == null ? 0 : bodyFatRecord.getWeightControl());
        map.put("musleMass", bodyFatRecord.getMusleMass() == null ? 0 : bodyFatRecord.getMusleMass());
        map.put("proteinMass", bodyFatRecord.getProteinMass() == null ? 0 : bodyFatRecord.getProteinMass());
        map.put("fatMass", bodyFatRecord.getFatMass() == null ? 0 : bodyFatRecord.getFatMass());
        map.put("dataMode", bodyFatRecord.getDataMode() == null ? 1 : bodyFatRecord.getDataMode());
        map.put("dataFrom", bodyFatRecord.getDataFrom() == null ? 0 : bodyFatRecord.getDataFrom());
        map.put("weightWithoutFat", bodyFatRecord.getWeightWithoutFat() == null ? 0 : bodyFatRecord.getWeightWithoutFat());
        // obesity is included only when non-null. updataHistoryBean never sends this key.
        if (bodyFatRecord.getObesity() != null) {
            map.put("obesity", bodyFatRecord.getObesity());
        }
        // Posted through the add endpoint of HttpApi.
        Call<AddHistoryBean> call = httpApi.postaddBFscalehistory(map);
        call.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response.body() != null) {
                    // Code 200 goes to onSuccess with the AddHistoryBean. Other codes go to
                    // HttpCodeIm, and a null body goes to onFailed.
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
     * Same request as the overload above, except that appUserId, deviceId and subUserId are all
     * taken from the record itself rather than from a User and a separate id.
     */
    public void addHistoryRecord(BodyFatRecord bean, String token, final ResultCallback resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", bean.getAppUserId());
        map.put("deviceId", bean.getDeviceId());
        map.put("subUserId", bean.getSubUserId());
        map.put("token", token);
        map.put("weight", bean.getWeight());
        map.put("weightUnit", bean.getWeightUnit());
        map.put("weightPoint", bean.getWeightPoint());

        // Null metrics are sent as 0 and a null dataMode as 1, matching the other overload, so
        // both variants build the same map for the same record.
        map.put("bmi", bean.getBmi() == null ? 0 : bean.getBmi());
        map.put("bfr", bean.getBfr() == null ? 0 : bean.getBfr());
        map.put("sfr", bean.getSfr() == null ? 0 : bean.getSfr());
        map.put("uvi", bean.getUvi() == null ? 0 : bean.getUvi());
        map.put("rom", bean.getRom() == null ? 0 : bean.getRom());
        map.put("bmr", bean.getBmr() == null ? 0 : bean.getBmr());
        map.put("bm", bean.getBm() == null ? 0 : bean.getBm());
        map.put("vwc", bean.getVwc() == null ? 0 : bean.getVwc());
        map.put("bodyAge", bean.getBodyAge() == null ? 0 : bean.getBodyAge());
        map.put("pp", bean.getPp() == null ? 0 : bean.getPp());
        map.put("adc", bean.getAdc() == null ? 0 : bean.getAdc());
        map.put("heartRate", bean.getHeartRate() == null ? 0 : bean.getHeartRate());

        map.put("createTime", bean.getCreateTime());
        if (bean.getFatLevel() != null) {
            map.put("fatLevel", bean.getFatLevel());
        }
        map.put("standardWeight", bean.getStandardWeight() == null ? 0 : bean.getStandardWeight());
        map.put("weightControl", bean.getWeightControl() == null ? 0 : bean.getWeightControl());
        map.put("musleMass", bean.getMusleMass() == null ? 0 : bean.getMusleMass());
        map.put("proteinMass", bean.getProteinMass() == null ? 0 : bean.getProteinMass());
        map.put("fatMass", bean.getFatMass() == null ? 0 : bean.getFatMass());
        map.put("dataMode", bean.getDataMode() == null ? 1 : bean.getDataMode());
        map.put("dataFrom", bean.getDataFrom() == null ? 0 : bean.getDataFrom());
        map.put("weightWithoutFat", bean.getWeightWithoutFat() == null ? 0 : bean.getWeightWithoutFat());
        if (bean.getObesity() != null) {
            map.put("obesity", bean.getObesity());
        }

        Call<AddHistoryBean> call = httpApi.postaddBFscalehistory(map);
        call.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        // Here a non-200 code is passed with the server message to L.e instead of
                        // HttpCodeIm. The callback is not called.
                        L.e(response.body().getCode() + "==>" + response.body().getMsg());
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
     * @Description:删除历史记录
     */
    public void delHistoryRecord(long bodyFatId, final ResultCallback resultCallback) {
        // Deletes by bodyFatId alone, with the app user id and token read from SP.getInstance().
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", SP.getInstance().getAppUserId());
        map.put("token", SP.getInstance().getToken());
        map.put("bodyFatId", bodyFatId);
        // The reply is parsed as AddHistoryBean, the same type the add endpoint returns.
        Call<AddHistoryBean> call = httpApi.postdelBFscalehistory(map);
        call.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response.body() != null) {
                    // Code 200 goes to onSuccess, other codes go to HttpCodeIm, and a null body
                    // goes to onFailed, the same routing as the other history calls.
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
     * @MethodName isbing
     * @Description 设备是否被绑定
     * @Param [appUserId, appToken, deviceBean, resultCallback]
     * @Return void
     */
    public void isbing(long appUserId, String appToken, Device deviceBean, final ResultCallback resultCallback) {
        // Created on first use, like the other device methods.
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        // Passes the MAC, type, vid, pid and device id of deviceBean. deviceBean is dereferenced
        // without a null check.
        deviceHttpUtils.getDeviceIsBind(appUserId, appToken, deviceBean.getMac(), deviceBean.getType(),
                deviceBean.getVid(), deviceBean.getPid(), deviceBean.getDeviceId(),
                new DeviceHttpUtils.OnDeviceIsBindListener() {
                    @Override
                    public void onSuccess(DeviceIsBindBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                //未被绑定
                                if (bean.getData() == 0) {
                                    // onSuccess is called only when the code is 200 and getData()
                                    // is 0. It receives the size of getDevice(), or 0 when that
                                    // list is null. For example, two entries in the list give
                                    // onSuccess(2). Any other getData() value calls neither
                                    // method.
                                    resultCallback.onSuccess(bean.getDevice() == null ? 0 : bean.getDevice().size());
                                }
                            } else {
                                // A non-200 code goes only to HttpCodeIm.
                                HttpCodeIm.getInstance().onCode(bean.getCode());
                            }
                        } else {
                            resultCallback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(DeviceIsBindBean bean) {
                        // A transport failure reaches the caller as onFailed.
                        resultCallback.onFailed();
                    }
                });
    }
}
