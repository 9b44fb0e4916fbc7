/*
 * Client-side wrapper for the body-fat-scale server API, covering sub-user profiles, device
 * records, device sharing and weighing history. One lazily created instance, obtained from
 * getHttpUtil, holds a Retrofit proxy of HttpApi plus helper clients for the sub-user and device
 * endpoints. Most methods build a String-keyed parameter map, often filling appUserId and token
 * from SP at call time, then either enqueue a Retrofit call or pass it to the inherited post
 * method. Most handlers map the reply the same way: code 200 passes the parsed bean to the
 * caller's ResultCallback, any other code goes to HttpCodeIm, and a null body or transport failure
 * triggers onFailed.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.AddHistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceListBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceStatusBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.UpdataHistoryBean;
import cn.net.zalvotia.modulebodyfatscale.imp.HttpApi;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.app.bean.DeleteSubUserBean;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.httplib.app.bean.UpdateSubUserBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.DeleteDeviceBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.httplib.utils.HttpLog;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.SP;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Des 网络请求
 */
public class HttpUtil extends BaseHttpUtils {

    /**
     * Retrofit proxy for the scale endpoints, built once in the constructor from the shared
     * Retrofit instance; every enqueue-based method and the post-based overloads get their Call
     * objects from it.
     */
    private HttpApi httpApi;

    /**
     * Stays null until the first device request; updataDevices and both delDevices overloads
     * create it on demand and reuse it afterwards.
     */
    private DeviceHttpUtils deviceHttpUtils;

    /**
     * Client for sub-user endpoints; the constructor creates it, and each sub-user method also
     * re-creates it if it is still null before use.
     */
    private SubUserHttpUtils mSubUserHttpUtils;

    /**
     * Single shared instance handed out by getHttpUtil; once created it is kept for the rest of
     * the process.
     */
    private static HttpUtil httpUtil;

    /**
     * Private so that instances come only from getHttpUtil; the HttpApi proxy is generated here,
     * once per instance.
     */
    private HttpUtil() {
        httpApi = RetrofitUtils.getRetrofit().create(HttpApi.class);

        // The field has no initializer, so on construction this check always passes and the client
        // is created here.
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HttpUtil getHttpUtil() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    /**
     * Sends every profile field of the sub-user to the server and, only when the reply code is
     * 200, writes the same User object into the local database through DBHelper, so local data
     * changes only after the server accepts it. This overload has no caller callback, so the
     * caller never learns of a failure or a non-200 code.
     */
    public void updateUser(User user) {
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        // appUserId and token come from SP, so nothing is sent until a logged-in account has
        // stored them; a zero id or a null or empty token returns before any request.
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        if (appUserId == 0 || token == null || token.equals("")) {
            return;
        }
        mSubUserHttpUtils.postUpdateSubUser(appUserId,
                token,
                user.getSubUserId(),
                user.getNickname(),
                user.getPhoto(),
                user.getSex(),
                user.getBirthday(),
                user.getHeight(),
                user.getWeight(),
                user.getHeightUnit(),
                user.getWeightUnit(),
                user.getWieghtGoal(),
                user.getWeightGoalUnit(),
                user.getModeType(), new SubUserHttpUtils.OnUpdateSubUserListener() {
                    @Override
                    public void onSuccess(UpdateSubUserBean data) {

                        // Only code 200 triggers the local write; any other code leaves the
                        // database unchanged and, unlike the other methods here, is not passed to
                        // HttpCodeIm.
                        if (data.getCode() == 200) {
                            DBHelper.getInstance().updateUser(user);
                        }
                    }

                    // Transport failures are ignored and the local User row is not touched.
                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * 更新用户
     * @param user
     * @param resultCallback
     */
    public void updateUser(User user, ResultCallback<UpdateSubUserBean> resultCallback) {
        // This overload reports to resultCallback, which is invoked without a null check, so
        // callers must pass one. It does not write the local database; a caller that wants the
        // local copy updated has to do that in onSuccess.
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // With no stored id or token the method returns without calling resultCallback at all, so
        // a caller waiting for a result gets neither onSuccess nor onFailed.
        if (appUserId == 0 || TextUtils.isEmpty(token)) {
            return;
        }
        // The whole User is converted to the HttpUser request model; the appUserId read above
        // serves only as a guard and is not passed to postUpdateSubUser.
        HttpUser httpUser = UserExtensionKt.toHttpUser(user);
        mSubUserHttpUtils.postUpdateSubUser(token, httpUser, new OnHttpListener<UpdateSubUserBean>() {
            @Override
            public void onSuccess(UpdateSubUserBean updateSubUserBean) {
                // A null bean is treated as failure; a non-null bean with a code other than 200
                // goes only to HttpCodeIm, and the callback is not notified.
                if (updateSubUserBean != null) {
                    if (updateSubUserBean.getCode() == 200) {
                        resultCallback.onSuccess(updateSubUserBean);
                    } else {
                        HttpCodeIm.getInstance().onCode( updateSubUserBean.getCode());

                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailed(UpdateSubUserBean updateSubUserBean) {
                // The bean the client supplies with the failure is dropped; the caller receives a
                // plain onFailed with no details.
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 添加用户
     * @param user
     * @param resultCallback
     */
    public void addUser(User user, ResultCallback<SubUserDataBean> resultCallback) {
        // Same guards and response mapping as the callback form of updateUser, but it posts to the
        // add-sub-user endpoint and hands the SubUserDataBean to onSuccess.
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        long appUserId = SP.getInstance().getAppUserId();
        String token = SP.getInstance().getToken();
        // As in updateUser, a missing stored login means an early return with no callback.
        if (appUserId == 0 || TextUtils.isEmpty(token)) {
            return;
        }
        HttpUser httpUser = UserExtensionKt.toHttpUser(user);
        mSubUserHttpUtils.postAddSubUser(token, httpUser, new OnHttpListener<SubUserDataBean>() {
            @Override
            public void onSuccess(SubUserDataBean subUserDataBean) {
                // Null body reports failure, code 200 reports success, and any other code is
                // routed only to HttpCodeIm.
                if (subUserDataBean != null) {
                    if (subUserDataBean.getCode() == 200) {
                        resultCallback.onSuccess(subUserDataBean);
                    } else {
                        HttpCodeIm.getInstance().onCode( subUserDataBean.getCode());

                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailed(SubUserDataBean subUserDataBean) {
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 修改设备信息
     * @param device
     * @param appUserId
     * @param isClear         是否清除，true 时房间 ID 传 -888
     * @param resultCallback
     */
    public void updataDevices(Device device, long appUserId, boolean isClear, final ResultCallback resultCallback) {
        // A null device returns immediately without notifying resultCallback.
        if (device == null) {
            return;
        }
        // The first device request creates the shared DeviceHttpUtils; later calls reuse it.
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        //修改设备信息
        long romId;
        // For example, with isClear false and a device whose roomId is 5 the request carries 5;
        // with isClear true it carries -888 whatever room is stored.
        if (isClear) {
            romId = -888;
        } else {
            romId = device.getRoomId();
        }
        // The token is read from SP at call time while appUserId comes from the caller, so both
        // must belong to the same account; the other fields are copied unchanged from the Device.
        deviceHttpUtils.postUpdateDevice(appUserId, SP.getInstance().getToken(), device.getDeviceId(), romId,
                device.getDeviceName(), device.getMac(), device.getType(), device.getVid(),
                device.getPid(), device.getSupportUnit(), new DeviceHttpUtils.OnUpdateDeviceListener() {
                    @Override
                    public void onSuccess(UpdateDeviceBean data) {
                        // resultCallback may be null anywhere in this method, so each use is
                        // guarded.
                        if (data != null) {
                            if (data.getCode() == 200) {
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(data);
                                }
                            } else {
                                // For every non-200 code except 20998 the caller gets onFailed,
                                // while 20998 skips the callback; in both cases the code also goes
                                // to HttpCodeIm. So a reply of 401 yields onFailed plus a
                                // HttpCodeIm call, whereas 20998 yields only the HttpCodeIm call.
                                if (data.getCode() != 20998) {
                                    if (resultCallback != null) {
                                        resultCallback.onFailed();
                                    }
                                }
                                HttpCodeIm.getInstance().onCode( data.getCode());
                            }
                        } else {
                            if (resultCallback != null) {
                                resultCallback.onFailed();
                            }
                        }

                    }

                    @Override
                    public void onFailed(UpdateDeviceBean data) {
                        // A transport failure also reports onFailed, so a null callback is the
                        // only way this path stays silent.
                        if (resultCallback != null) {
                            resultCallback.onFailed();
                        }

                    }
                });

    }

    /**
     * 删除设备
     * @param device
     * @param user
     * @param resultCallback
     */
    public void delDevices(Device device, User user, ResultCallback resultCallback) {
        // A null device or user returns silently. The account id comes from the user, the token
        // from SP.
        if (device == null || user == null) {
            return;
        }
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        deviceHttpUtils.postDeleteDevice(user.getAppUserId(), SP.getInstance().getToken(), device.getDeviceId(), new DeviceHttpUtils.OnDeleteDeviceListener() {
            @Override
            public void onSuccess(DeleteDeviceBean data) {
                int code = data.getCode();
                // On code 200 the DeleteDeviceBean goes to the caller; any other code reaches only
                // HttpCodeIm and resultCallback gets no call.
                if (code == 200) {
                    //删除成功
                    if (resultCallback != null) {
                        resultCallback.onSuccess(data);
                    }
                } else {
                    //删除失败
                    HttpCodeIm.getInstance().onCode( code);

                }
            }

            @Override
            public void onFailed(DeleteDeviceBean data) {
                // A transport failure is the only path in this method that reaches onFailed.
                if (resultCallback != null) {
                    //删除失败
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 删除设备
     * @param deviceId
     * @param user
     * @param resultCallback
     */
    public void delDevices(Long deviceId, User user, ResultCallback resultCallback) {
        // Same as the Device overload but takes the id directly; a null boxed id or null user
        // returns without sending a request.
        if (deviceId == null || user == null) {
            return;
        }
        if (deviceHttpUtils == null) {
            deviceHttpUtils = new DeviceHttpUtils();
        }
        deviceHttpUtils.postDeleteDevice(user.getAppUserId(), SP.getInstance().getToken(), deviceId, new DeviceHttpUtils.OnDeleteDeviceListener() {
            @Override
            public void onSuccess(DeleteDeviceBean data) {
                int code = data.getCode();
                // Code handling matches the other overload: 200 goes to onSuccess, anything else
                // only to HttpCodeIm.
                if (code == 200) {
                    //删除成功
                    if (resultCallback != null) {
                        resultCallback.onSuccess(data);
                    }
                } else {
                    //删除失败
                    HttpCodeIm.getInstance().onCode( code);
                }
            }

            @Override
            public void onFailed(DeleteDeviceBean data) {
                if (resultCallback != null) {
                    //删除失败
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 删除用户
     * @param user
     * @param resultCallback
     */
    public void delDateUser(User user, ResultCallback<DeleteSubUserBean> resultCallback) {
        // user is dereferenced without a check, so callers must pass a non-null User; the account
        // id comes from that user and the token from SP.
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
        mSubUserHttpUtils.postDeleteSubUser(user.getAppUserId(),
                SP.getInstance().getToken(),
                user.getSubUserId(),
                new SubUserHttpUtils.OnDeleteSubUserListener() {
                    @Override
                    public void onSuccess(DeleteSubUserBean data) {
                        // A non-200 code is not reported to resultCallback; it goes only to
                        // HttpCodeIm.
                        int code = data.getCode();
                        if (code == 200) {
                            if (resultCallback != null) {
                                resultCallback.onSuccess(data);
                            }
                        } else {
                            HttpCodeIm.getInstance().onCode( code);

                        }
                    }

                    @Override
                    public void onFailed() {
                        // The listener's onFailed carries no bean, so the caller simply receives
                        // onFailed.
                        if (resultCallback != null) {
                            resultCallback.onFailed();
                        }
                    }
                });
    }

    /**
     * 历史记录
     * @param appUserId
     * @param subUserId
     * @param deviceId
     * @param maxId
     * @param token
     * @param isOffline
     * @param resultCallback
     */
    public void getHistoryRecord(long appUserId, long subUserId, long deviceId, int maxId, String token, boolean isOffline, ResultCallback resultCallback) {
        // The query uses the caller's own appUserId and token rather than the values in SP, and
        // maxId is passed through unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("deviceId", deviceId);
        map.put("subUserId", subUserId);
        map.put("maxId", maxId);
        map.put("token", token);
        // With isOffline true the request carries source 0; when false the key is left out
        // entirely rather than sent with another value. getOfflineHistoryRecord, by contrast,
        // always sends source 1.
        if (isOffline) {
            map.put("source", 0);
        }


        post(new OnHttpListener<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean historyBean) {

            }

            @Override
            public void onFailed(HistoryBean historyBean) {

            }
        }, HistoryBean.class, httpApi.postBFscalehistory(map));

        // A fresh Call is created from the same map because a Retrofit Call can be executed only
        // once; this one is logged and enqueued, and its reply is what reaches resultCallback.
        Call<HistoryBean> historyCall = httpApi.postBFscalehistory(map);
        // Only the URL is logged here; the request body is printed only by requestLog.
        HttpLog.i("发送数据:url:" + historyCall.request().url().toString());

        historyCall.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // Retrofit leaves the body null for a non-2xx HTTP status or an empty reply, and
                // that case is reported as onFailed; a body whose code is not 200 goes only to
                // HttpCodeIm.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {

                        HttpCodeIm.getInstance().onCode( response.body().getCode());
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                // Network errors and conversion failures arrive here and become onFailed; the
                // Throwable is discarded.
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }


    /**
     * 历史记录
     * @param subUserId
     * @param deviceId
     * @param maxId
     * @param onHttpListener
     */
    public void getHistoryRecord(long subUserId, long deviceId, int maxId, OnHttpListener<HistoryBean> onHttpListener) {
        // Unlike the overload above, no appUserId or token goes into the map and source is always
        // 0; the listener is handed to the inherited post together with HistoryBean.class, and
        // this method checks no codes itself.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("subUserId", subUserId);
        map.put("maxId", maxId);
        map.put("source", 0);
        post(onHttpListener, HistoryBean.class, httpApi.postBFscalehistory(map));
    }


    /**
     * 获取离线历史记录
     * @param user
     * @param deviceId
     * @param maxId
     * @param token
     * @param resultCallback
     */
    public void getOfflineHistoryRecord(User user, long deviceId, int maxId, String token, ResultCallback resultCallback) {
        // user is dereferenced for its account id, so it must not be null; unlike getHistoryRecord
        // no subUserId is sent, and source is always 1.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("maxId", maxId);
        map.put("token", token);
        map.put("appUserId", user.getAppUserId());
        map.put("source", 1);

        // The call is built once, its URL logged, and then enqueued.
        Call<HistoryBean> historyCall = httpApi.postBFscalehistory(map);
        HttpLog.i("发送数据:url:" + historyCall.request().url().toString());

        historyCall.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // Same outcome mapping as getHistoryRecord: 200 goes to onSuccess, other codes
                // only to HttpCodeIm, and a null body or transport error to onFailed.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 获取离线历史记录
     * @param deviceId
     * @param maxId
     * @param onHttpListener
     */
    public void getOfflineHistoryRecord(long deviceId, int maxId, OnHttpListener<HistoryBean> onHttpListener) {
        // Listener-based variant with source 1 and no appUserId, token or subUserId in the map;
        // response handling is left to post and the listener.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("maxId", maxId);
        map.put("source", 1);
        post(onHttpListener, HistoryBean.class, httpApi.postBFscalehistory(map));
    }

    /**
     * @param appUserId
     * @param token
     * @param deviceId
     * @param resultCallback
     */
    public void getDeviceStatus(long appUserId, String token, long deviceId, ResultCallback resultCallback) {
        // Queries one device through the bind-status endpoint with the caller's appUserId and
        // token and a fixed source of 1; the outcome mapping matches the history calls.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("token", token);
        map.put("appUserId", appUserId);
        map.put("source", 1);
        // getDeviceBindStatus returns its own Call, whose URL is logged before it is enqueued.
        Call<DeviceStatusBean> call = httpApi.getDeviceBindStatus(map);
        HttpLog.i("发送数据:url:" + call.request().url().toString());
        call.enqueue(new Callback<DeviceStatusBean>() {
            @Override
            public void onResponse(Call<DeviceStatusBean> call, Response<DeviceStatusBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceStatusBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 添加历史记录
     * @param user
     * @param deviceId
     * @param bodyFatRecord
     * @param token
     * @param bm70Byte
     * @param resultCallback
     */
    public void addHistoryRecord(User user, long deviceId, BodyFatRecord
            bodyFatRecord, String token, String bm70Byte, ResultCallback resultCallback) {
        // Flattens the record into the add-history request. Optional metrics that are null are
        // sent as 0 so the key is always present, fatLevel and obesity are left out entirely when
        // null, and dataMode has its own default. For example, a record with bmi null and bfr 21.5
        // sends bmi 0 and bfr 21.5.
        Map<String, Object> map2 = new HashMap<>();

        // The ids come from the user and the deviceId argument, not from the record, so the
        // record's own appUserId, subUserId and deviceId are not used by this overload.
        map2.put("appUserId", user.getAppUserId());
        map2.put("deviceId", deviceId);
        map2.put("subUserId", user.getSubUserId());
        map2.put("token", token);
        // weight, weightUnit and weightPoint are copied without a default, so whatever the record
        // holds, null included, goes into the map.
        map2.put("weight", bodyFatRecord.getWeight());
        map2.put("weightUnit", bodyFatRecord.getWeightUnit());
        map2.put("weightPoint", bodyFatRecord.getWeightPoint());
        map2.put("bmi", bodyFatRecord.getBmi() == null ? 0 : bodyFatRecord.getBmi());
        map2.put("bfr", bodyFatRecord.getBfr() == null ? 0 : bodyFatRecord.getBfr());
        map2.put("sfr", bodyFatRecord.getSfr() == null ? 0 : bodyFatRecord.getSfr());
        map2.put("uvi", bodyFatRecord.getUvi() == null ? 0 : bodyFatRecord.getUvi());
        map2.put("rom", bodyFatRecord.getRom() == null ? 0 : bodyFatRecord.getRom());
        map2.put("bmr", bodyFatRecord.getBmr() == null ? 0 : bodyFatRecord.getBmr());
        map2.put("bm", bodyFatRecord.getBm() == null ? 0 : bodyFatRecord.getBm());
        map2.put("vwc", bodyFatRecord.getVwc() == null ? 0 : bodyFatRecord.getVwc());
        map2.put("bodyAge", bodyFatRecord.getBodyAge() == null ? 0 : bodyFatRecord.getBodyAge());
        map2.put("pp", bodyFatRecord.getPp() == null ? 0 : bodyFatRecord.getPp());
        map2.put("adc", bodyFatRecord.getAdc() == null ? 0 : bodyFatRecord.getAdc());
        map2.put("heartRate", bodyFatRecord.getHeartRate() == null ? 0 : bodyFatRecord.getHeartRate());
        // createTime is likewise sent as it is, with no default.
        map2.put("createTime", bodyFatRecord.getCreateTime());

        if (bodyFatRecord.getFatLevel() != null) {
            map2.put("fatLevel", bodyFatRecord.getFatLevel());
        }
        map2.put("standardWeight", bodyFatRecord.getStandardWeight() == null ? 0 : bodyFatRecord.getStandardWeight());
        map2.put("weightControl", bodyFatRecord.getWeightControl() == null ? 0 : bodyFatRecord.getWeightControl());
        map2.put("musleMass", bodyFatRecord.getMusleMass() == null ? 0 : bodyFatRecord.getMusleMass());
        map2.put("proteinMass", bodyFatRecord.getProteinMass() == null ? 0 : bodyFatRecord.getProteinMass());
        map2.put("fatMass", bodyFatRecord.getFatMass() == null ? 0 : bodyFatRecord.getFatMass());
        // dataMode is the one field whose null default is 1 rather than 0.
        map2.put("dataMode", bodyFatRecord.getDataMode() == null ? 1 : bodyFatRecord.getDataMode());
        map2.put("dataFrom", bodyFatRecord.getDataFrom() == null ? 0 : bodyFatRecord.getDataFrom());
        map2.put("weightWithoutFat", bodyFatRecord.getWeightWithoutFat() == null ? 0 : bodyFatRecord.getWeightWithoutFat());
        // source is fixed at 0 for every upload from this method.
        map2.put("source", 0);
        // The extra payload string is attached under deDataBm40Json only when it is non-null and
        // non-empty, the two cases TextUtils.isEmpty covers.
        if (!TextUtils.isEmpty(bm70Byte)) {
            map2.put("deDataBm40Json", bm70Byte);
        }
        //肥胖等级
        if (bodyFatRecord.getObesity() != null) {
            map2.put("obesity", bodyFatRecord.getObesity());
        }

        // The reply follows the usual mapping: code 200 returns the AddHistoryBean, other codes go
        // only to HttpCodeIm, and a null body or transport failure gives onFailed.
        Call<AddHistoryBean> call2 = httpApi.postaddBFscalehistory(map2);
        call2.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }


    /**
     * 添加历史记录
     * @param bodyFatRecord
     * @param token
     * @param resultCallback
     */
    public void addHistoryRecord(
            BodyFatRecord bodyFatRecord, String token, ResultCallback resultCallback) {
        // Same field mapping and defaults as the other addHistoryRecord, but appUserId, deviceId
        // and subUserId are read from the record itself and no deDataBm40Json entry is ever added.
        Map<String, Object> map2 = new HashMap<>();

        map2.put("appUserId", bodyFatRecord.getAppUserId());
        map2.put("deviceId", bodyFatRecord.getDeviceId());
        map2.put("subUserId", bodyFatRecord.getSubUserId());
        map2.put("token", token);
        map2.put("weight", bodyFatRecord.getWeight());
        map2.put("weightUnit", bodyFatRecord.getWeightUnit());
        map2.put("weightPoint", bodyFatRecord.getWeightPoint());
        map2.put("bmi", bodyFatRecord.getBmi() == null ? 0 : bodyFatRecord.getBmi());
        map2.put("bfr", bodyFatRecord.getBfr() == null ? 0 : bodyFatRecord.getBfr());
        map2.put("sfr", bodyFatRecord.getSfr() == null ? 0 : bodyFatRecord.getSfr());
        map2.put("uvi", bodyFatRecord.getUvi() == null ? 0 : bodyFatRecord.getUvi());
        map2.put("rom", bodyFatRecord.getRom() == null ? 0 : bodyFatRecord.getRom());
        map2.put("bmr", bodyFatRecord.getBmr() == null ? 0 : bodyFatRecord.getBmr());
        map2.put("bm", bodyFatRecord.getBm() == null ? 0 : bodyFatRecord.getBm());
        map2.put("vwc", bodyFatRecord.getVwc() == null ? 0 : bodyFatRecord.getVwc());
        map2.put("bodyAge", bodyFatRecord.getBodyAge() == null ? 0 : bodyFatRecord.getBodyAge());
        map2.put("pp", bodyFatRecord.getPp() == null ? 0 : bodyFatRecord.getPp());
        map2.put("adc", bodyFatRecord.getAdc() == null ? 0 : bodyFatRecord.getAdc());
        map2.put("heartRate", bodyFatRecord.getHeartRate() == null ? 0 : bodyFatRecord.getHeartRate());
        map2.put("createTime", bodyFatRecord.getCreateTime());

        if (bodyFatRecord.getFatLevel() != null) {
            map2.put("fatLevel", bodyFatRecord.getFatLevel());
        }
        map2.put("standardWeight", bodyFatRecord.getStandardWeight() == null ? 0 : bodyFatRecord.getStandardWeight());
        map2.put("weightControl", bodyFatRecord.getWeightControl() == null ? 0 : bodyFatRecord.getWeightControl());
        map2.put("musleMass", bodyFatRecord.getMusleMass() == null ? 0 : bodyFatRecord.getMusleMass());
        map2.put("proteinMass", bodyFatRecord.getProteinMass() == null ? 0 : bodyFatRecord.getProteinMass());
        map2.put("fatMass", bodyFatRecord.getFatMass() == null ? 0 : bodyFatRecord.getFatMass());
        map2.put("dataMode", bodyFatRecord.getDataMode() == null ? 1 : bodyFatRecord.getDataMode());
        map2.put("dataFrom", bodyFatRecord.getDataFrom() == null ? 0 : bodyFatRecord.getDataFrom());
        map2.put("weightWithoutFat", bodyFatRecord.getWeightWithoutFat() == null ? 0 : bodyFatRecord.getWeightWithoutFat());
        map2.put("source", 0);

        // A null obesity value leaves the key out of the request instead of sending 0.
        if (bodyFatRecord.getObesity() != null) {
            map2.put("obesity", bodyFatRecord.getObesity());
        }

        Call<AddHistoryBean> call2 = httpApi.postaddBFscalehistory(map2);
        call2.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 删除历史记录
     * @param bodyFatId
     * @param resultCallback
     */
    public void delHistoryRecord(long bodyFatId, ResultCallback resultCallback) {
        // Deletes one history entry by its bodyFatId; the account id and token are read from SP at
        // call time, and the reply is parsed as AddHistoryBean.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", SP.getInstance().getAppUserId());
        map.put("token", SP.getInstance().getToken());
        map.put("bodyFatId", bodyFatId);
        Call<AddHistoryBean> call2 = httpApi.postdelBFscalehistory(map);
        call2.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 更新历史记录
     * @param subUserId
     * @param bodyFatRecord
     * @param resultCallback
     */
    public void updateHistoryBean(long subUserId, BodyFatRecord bodyFatRecord, ResultCallback resultCallback) {
        // Builds the update request with the same metric defaults as addHistoryRecord, plus
        // bodyFatId to name the record. Unlike the add path it sends neither deviceId nor
        // createTime, and subUserId comes from the argument rather than from the record.
        Map<String, Object> updataBMap = new HashMap<>();
        updataBMap.put("appUserId", SP.getInstance().getAppUserId());
        updataBMap.put("subUserId", subUserId);
        // bodyFatId selects which stored record the server changes; loseHistoryBean posts to this
        // same update endpoint.
        updataBMap.put("bodyFatId", bodyFatRecord.getBodyFatId());
        updataBMap.put("token", SP.getInstance().getToken());
        updataBMap.put("weight", bodyFatRecord.getWeight());
        updataBMap.put("weightUnit", bodyFatRecord.getWeightUnit());
        updataBMap.put("weightPoint", bodyFatRecord.getWeightPoint());
        updataBMap.put("bmi", bodyFatRecord.getBmi() == null ? 0 : bodyFatRecord.getBmi());
        updataBMap.put("bfr", bodyFatRecord.getBfr() == null ? 0 : bodyFatRecord.getBfr());
        updataBMap.put("sfr", bodyFatRecord.getSfr() == null ? 0 : bodyFatRecord.getSfr());
        updataBMap.put("uvi", bodyFatRecord.getUvi() == null ? 0 : bodyFatRecord.getUvi());
        updataBMap.put("rom", bodyFatRecord.getRom() == null ? 0 : bodyFatRecord.getRom());
        updataBMap.put("bmr", bodyFatRecord.getBmr() == null ? 0 : bodyFatRecord.getBmr());
        updataBMap.put("bm", bodyFatRecord.getBm() == null ? 0 : bodyFatRecord.getBm());
        updataBMap.put("vwc", bodyFatRecord.getVwc() == null ? 0 : bodyFatRecord.getVwc());
        updataBMap.put("bodyAge", bodyFatRecord.getBodyAge() == null ? 0 : bodyFatRecord.getBodyAge());
        updataBMap.put("pp", bodyFatRecord.getPp() == null ? 0 : bodyFatRecord.getPp());
        updataBMap.put("adc", bodyFatRecord.getAdc() == null ? 0 : bodyFatRecord.getAdc());
        updataBMap.put("heartRate", bodyFatRecord.getHeartRate() == null ? 0 : bodyFatRecord.getHeartRate());

        if (bodyFatRecord.getFatLevel() != null) {
            updataBMap.put("fatLevel", bodyFatRecord.getFatLevel());
        }
        updataBMap.put("standardWeight", bodyFatRecord.getStandardWeight() == null ? 0 : bodyFatRecord.getStandardWeight());
        updataBMap.put("weightControl", bodyFatRecord.getWeightControl() == null ? 0 : bodyFatRecord.getWeightControl());
        updataBMap.put("musleMass", bodyFatRecord.getMusleMass() == null ? 0 : bodyFatRecord.getMusleMass());
        updataBMap.put("proteinMass", bodyFatRecord.getProteinMass() == null ? 0 : bodyFatRecord.getProteinMass());
        updataBMap.put("fatMass", bodyFatRecord.getFatMass() == null ? 0 : bodyFatRecord.getFatMass());
        updataBMap.put("dataMode", bodyFatRecord.getDataMode() == null ? 1 : bodyFatRecord.getDataMode());
        updataBMap.put("dataFrom", bodyFatRecord.getDataFrom() == null ? 0 : bodyFatRecord.getDataFrom());
        updataBMap.put("weightWithoutFat", bodyFatRecord.getWeightWithoutFat() == null ? 0 : bodyFatRecord.getWeightWithoutFat());
        // source is fixed at 0 here as well.
        updataBMap.put("source", 0);

        if (bodyFatRecord.getObesity() != null) {
            updataBMap.put("obesity", bodyFatRecord.getObesity());
        }

        Call<UpdataHistoryBean> call2 = httpApi.postUpBFscalehistory(updataBMap);
        call2.enqueue(new Callback<UpdataHistoryBean>() {
            @Override
            public void onResponse(Call<UpdataHistoryBean> call, Response<UpdataHistoryBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdataHistoryBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 将历史记录的设备 ID 置为 0
     * @param bodyFatRecord
     * @param resultCallback
     */
    public void loseHistoryBean(BodyFatRecord bodyFatRecord, ResultCallback resultCallback) {
        // Only appUserId, bodyFatId, token and the literal deviceId 0 go into this request, sent
        // to the same endpoint updateHistoryBean uses, so no metric fields are included.
        Map<String, Object> becomeVisiter = new HashMap<>();
        becomeVisiter.put("appUserId", SP.getInstance().getAppUserId());
        becomeVisiter.put("bodyFatId", bodyFatRecord.getBodyFatId());
        becomeVisiter.put("token", SP.getInstance().getToken());
        becomeVisiter.put("deviceId", 0);

        Call<UpdataHistoryBean> call3 = httpApi.postUpBFscalehistory(becomeVisiter);
        call3.enqueue(new Callback<UpdataHistoryBean>() {
            @Override
            public void onResponse(Call<UpdataHistoryBean> call, Response<UpdataHistoryBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdataHistoryBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }


    /**
     * 获取设备列表
     * @param deviceId
     * @param resultCallback
     */
    public void getDeviceList(long deviceId, ResultCallback resultCallback) {
        // Lists entries for one device using the stored account id and token; this is the only
        // method that passes its Call and reply to requestLog.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", SP.getInstance().getAppUserId());
        map.put("token", SP.getInstance().getToken());
        map.put("deviceId", deviceId);
        httpApi.getDeviceList(map).enqueue(new Callback<DeviceListBean>() {
            @Override
            public void onResponse(Call<DeviceListBean> call, Response<DeviceListBean> response) {
                // Logging runs before the null check, so requestLog receives response.body() even
                // when it is null.
                requestLog(call, response.body());
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceListBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 删除设备列表的分享用户
     * @param deviceId
     * @param appUserId
     * @param resultCallback
     */
    public void delDeviceList(long deviceId, long appUserId, ResultCallback resultCallback) {

        // The account id sent under appUserId comes from SP, while the appUserId argument is sent
        // under appUserIds. For example, removing account 42 from device 7 sends the stored id as
        // appUserId, deviceId 7 and appUserIds 42.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", SP.getInstance().getAppUserId());
        map.put("token", SP.getInstance().getToken());
        map.put("deviceId", deviceId);
        map.put("appUserIds", appUserId);
        // The reply is parsed as the base BaseHttpBean, and only its code is examined.
        httpApi.delDeviceList(map).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }
                    } else {
                        HttpCodeIm.getInstance().onCode( response.body().getCode());

                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }
        });
    }

    /**
     * 网络请求日志
     * @param call
     * @param data
     */
    private void requestLog(Call call, BaseHttpBean data) {

        // Reads the outgoing body by writing it into an Okio Buffer; an IOException from writeTo
        // is printed and skips the rest of the logging, including the response line.
        try {
            RequestBody requestBody = call.request().body();
            // A request without a body skips the content line and logs only the response.
            if (requestBody != null) {
                Buffer b = new Buffer();
                requestBody.writeTo(b);
                // Decodes with the platform default charset, which on Android is UTF-8.
                String content = b.readString(Charset.defaultCharset());

                HttpLog.i("发送数据:url:" + call.request().url().toString() + " \n" + "内容:" + content);
            }
            // The response bean is serialized back to JSON for the log line.
            HttpLog.i("接收到的数据:" + JsonHelper.toJsonString(data));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result interface for most methods here: onSuccess receives the parsed response bean on code
     * 200, and onFailed carries no details, so callers cannot tell a null body from a transport
     * error. Several methods take it as a raw type, so the runtime type of data depends on the
     * endpoint, such as UpdateDeviceBean, HistoryBean or DeviceStatusBean.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFailed();
    }

}
