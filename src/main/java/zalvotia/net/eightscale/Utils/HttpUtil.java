/*
 * Wraps the scale's Retrofit HttpApi in one shared instance that lists, uploads and deletes
 * body-fat history records. Each public method packs its arguments into a key-to-value map, builds
 * the call through httpApi and enqueues it, so results always come back asynchronously through a
 * ResultCallback. A body whose code is 200 goes to onSuccess. A body with any other code is passed
 * to HttpCodeIm, and the caller's callback is not invoked. A missing body or a transport failure
 * goes to onFailed. getHistoryRecord also logs the outgoing request, with the token masked, before
 * enqueueing it.
 */
package zalvotia.net.eightscale.Utils;

import zalvotia.net.eightscale.Bean.AddHistoryBean;
import zalvotia.net.eightscale.Bean.HistoryBean;
import zalvotia.net.eightscale.Interface.HttpApi;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.httplib.utils.HttpLog;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpUtil {
    /**
     * Created by getHttpUtil on first use; every caller shares this one instance and its httpApi.
     */
    private static HttpUtil httpUtil;
    /**
     * Retrofit proxy for HttpApi, built from the shared Retrofit in RetrofitUtils; every request
     * in this class goes through it.
     */
    private HttpApi httpApi;

    /**
     * Private so that instances come only from getHttpUtil; the API proxy is built once here
     * rather than on every request.
     */
    private HttpUtil() {
        httpApi = RetrofitUtils.getRetrofit().create(HttpApi.class);
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static HttpUtil getHttpUtil() {
        if (httpUtil == null) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }


    /**
     * Created in the constructor, together with httpApi.
     */
    private SubUserHttpUtils mSubUserHttpUtils;
    /**
     * Receives the result of every request here. The methods use the raw type, so onSuccess gets
     * the response body as Object and callers cast it, as LocalDataHelper does with
     * AddHistoryBean.
     */
    public interface ResultCallback<T> {
        void onSuccess(T bean);

        /**
         * Called for a missing body or a network failure, but not for a body that carries a
         * non-200 code.
         */
        void onFailed();
    }


    /**
     * 获取历史记录
     *
     * @param appUserId    App用户ID
     */
    public void getHistoryRecord(long appUserId, long rpSubUserId, long mRecordSize, long currentPager, String mToken, final ResultCallback resultCallback) {
        // The map is the request payload. Parameters go in under the keys shown, so mRecordSize is
        // sent as deviceId and currentPager as maxId.
        Map<String, Object> stringObjectMap = new HashMap<>();

        stringObjectMap.put("appUserId", appUserId);
        stringObjectMap.put("deviceId", mRecordSize);
        stringObjectMap.put("subUserId", rpSubUserId);
        stringObjectMap.put("maxId", currentPager);
        stringObjectMap.put("token", mToken);

        // Creating the Call sends nothing yet, so the request can still be read for logging below
        // before enqueue starts it.
        Call<HistoryBean> call = httpApi.postBFscalehistory(stringObjectMap);

        // Holds a copy of the serialized body for the log only; the body object itself is still
        // what gets sent.
        final Buffer buffer = new Buffer();
        Request request = call.request();
        RequestBody requestBody = request.body();
        try {
            if (requestBody != null) {
                // Serializes the body into the buffer so that its text can be logged.
                requestBody.writeTo(buffer);

                // Decoded with the platform default charset, which affects only the logged text.
                String content = buffer.readString(Charset.defaultCharset());
                // 日志中不输出token
                if (mToken != null && !mToken.isEmpty()) {
                    // Every occurrence of the token is replaced, so a token "abc" that appears
                    // twice in the body is logged as *** twice. A null or empty token skips the
                    // masking.
                    content = content.replace(mToken, "***");
                }
                HttpLog.i("发送数据:url:" + call.request().url().toString() + " \n内容:" + content);
            } else {
                // With no body, only the request's own string form is logged.
                HttpLog.i("发送数据:" + request.toString());
            }
        } catch (IOException e) {
            // A failure to serialize for the log is printed and ignored; the call is still
            // enqueued below.
            e.printStackTrace();
        }
        // enqueue runs the request off the caller's thread and reports to one of the two methods
        // below.
        call.enqueue(new Callback<HistoryBean>() {
            @Override
            public void onResponse(Call<HistoryBean> call, Response<HistoryBean> response) {
                // body() is null when Retrofit produced no converted body, for example on a
                // non-2xx HTTP status, and that case ends in onFailed.
                if (response != null && response.body() != null) {
                    // Success is decided by the code field inside the body, not by the HTTP
                    // status.
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        // Server-side error codes go to the shared HttpCodeIm handler.
                        // resultCallback gets neither onSuccess nor onFailed in this branch, so
                        // callers cannot count on a reply.
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<HistoryBean> call, Throwable t) {
                if (t != null) {
                    // getMessage can itself be null; only a null Throwable skips the log line.
                    L.e("jdoe", t.getMessage());
                }
                // Any transport error ends here, whether or not it carries a message.
                resultCallback.onFailed();
            }
        });
    }


    /**
     * 上传测量数据
     */
    public void addHistoryRecord(User user, long mSubDeviceId, EightBodyFatRecord bfsBean, String token, final ResultCallback resultCallback) {
        // Builds the upload payload from the user's ids, the given device id and the record's
        // measurements. user, bfsBean and resultCallback are dereferenced without checks, so they
        // must not be null.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("appUserId", user.getAppUserId());
        stringObjectMap.put("deviceId", mSubDeviceId);
        stringObjectMap.put("subUserId", user.getSubUserId());
        stringObjectMap.put("token", token);
        stringObjectMap.put("weight", bfsBean.getWeight());
        stringObjectMap.put("weightUnit", bfsBean.getWeightUnit());
        stringObjectMap.put("weightPoint", bfsBean.getWeightPoint());
        // A null boxed measurement is sent as 0.0f so that its key is still present; for example,
        // a record with no bmi sends bmi as 0.0.
        stringObjectMap.put("bmi", bfsBean.getBmi() == null ? 0.0f : bfsBean.getBmi());
        stringObjectMap.put("bfr", bfsBean.getBfr() == null ? 0.0f : bfsBean.getBfr());
        stringObjectMap.put("sfr", bfsBean.getSfr() == null ? 0.0f : bfsBean.getSfr());
        stringObjectMap.put("uvi", bfsBean.getUvi() == null ? 0.0f : bfsBean.getUvi());
        stringObjectMap.put("rom", bfsBean.getRom() == null ? 0.0f : bfsBean.getRom());
        stringObjectMap.put("bmr", bfsBean.getBmr() == null ? 0.0f : bfsBean.getBmr());
        // Fields such as bm and heartRate default to the int literal 0 rather than to 0.0f.
        stringObjectMap.put("bm", bfsBean.getBm() == null ? 0 : bfsBean.getBm());
        stringObjectMap.put("vwc", bfsBean.getVwc() == null ? 0.0f : bfsBean.getVwc());
        stringObjectMap.put("bodyAge", bfsBean.getBodyAge() == null ? 0.0f : bfsBean.getBodyAge());
        stringObjectMap.put("pp", bfsBean.getPp() == null ? 0.0f : bfsBean.getPp());
        stringObjectMap.put("adc", bfsBean.getAdc() == null ? 0.0f : bfsBean.getAdc());
        stringObjectMap.put("heartRate", bfsBean.getHeartRate() == null ? 0 : bfsBean.getHeartRate());
        // createTime and the three weight fields are put as returned, with no default.
        stringObjectMap.put("createTime", bfsBean.getCreateTime());
        // fatLevel is the only optional key in this overload: when it is null it is left out of
        // the map instead of being sent as 0.
        if (bfsBean.getFatLevel() != null) {
            stringObjectMap.put("fatLevel", bfsBean.getFatLevel());
        }
        stringObjectMap.put("standardWeight", bfsBean.getStandardWeight() == null ? 0 : bfsBean.getStandardWeight());
        stringObjectMap.put("weightControl", bfsBean.getWeightControl() == null ? 0 : bfsBean.getWeightControl());
        stringObjectMap.put("musleMass", bfsBean.getMusleMass() == null ? 0 : bfsBean.getMusleMass());
        stringObjectMap.put("proteinMass", bfsBean.getProteinMass() == null ? 0 : bfsBean.getProteinMass());
        stringObjectMap.put("fatMass", bfsBean.getFatMass() == null ? 0 : bfsBean.getFatMass());
        // A null dataMode is sent as 1, not 0.
        stringObjectMap.put("dataMode", bfsBean.getDataMode() == null ? 1 : bfsBean.getDataMode());
        stringObjectMap.put("dataFrom", bfsBean.getDataFrom() == null ? 0 : bfsBean.getDataFrom());
        stringObjectMap.put("weightWithoutFat", bfsBean.getWeightWithoutFat() == null ? 0 : bfsBean.getWeightWithoutFat());

        // Both addHistoryRecord overloads post to this same endpoint and get an AddHistoryBean
        // back.
        final Call<AddHistoryBean> historyBeanCall = httpApi.postaddBFscalehistory(stringObjectMap);
        historyBeanCall.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        // As in getHistoryRecord, a non-200 code goes only to HttpCodeIm.
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                // The Throwable is not logged here, unlike in getHistoryRecord.
                resultCallback.onFailed();
            }
        });

    }

    /**
     * 上传测量数据
     */
    public void addHistoryRecord(EightBodyFatRecord bfsBean, String token, String mBm40Json, final ResultCallback resultCallback) {
        // This overload is used for offline upload. The ids and device id come from the record
        // itself rather than from a User, and extra measurements are added under their own keys.
        Map<String, Object> stringObjectMap = new HashMap<>();
        //公用
        stringObjectMap.put("appUserId", bfsBean.getAppUserId());
        stringObjectMap.put("deviceId", bfsBean.getDeviceId());
        stringObjectMap.put("subUserId", bfsBean.getSubUserId());
        stringObjectMap.put("token", token);
        // The fixed value 4 replaces whatever dataFrom the record holds; the other overload sends
        // the record's own dataFrom.
        stringObjectMap.put("dataFrom", 4);
        stringObjectMap.put("weight", bfsBean.getWeight());
        stringObjectMap.put("weightUnit", bfsBean.getWeightUnit());
        stringObjectMap.put("weightPoint", bfsBean.getWeightPoint());
        stringObjectMap.put("bmi", bfsBean.getBmi() == null ? 0.0f : bfsBean.getBmi());
        stringObjectMap.put("bfr", bfsBean.getBfr() == null ? 0.0f : bfsBean.getBfr());
        stringObjectMap.put("sfr", bfsBean.getSfr() == null ? 0.0f : bfsBean.getSfr());
        stringObjectMap.put("uvi", bfsBean.getUvi() == null ? 0.0f : bfsBean.getUvi());
        stringObjectMap.put("rom", bfsBean.getRom() == null ? 0.0f : bfsBean.getRom());
        stringObjectMap.put("bmr", bfsBean.getBmr() == null ? 0.0f : bfsBean.getBmr());
        stringObjectMap.put("bm", bfsBean.getBm() == null ? 0 : bfsBean.getBm());
        stringObjectMap.put("vwc", bfsBean.getVwc() == null ? 0.0f : bfsBean.getVwc());
        stringObjectMap.put("bodyAge", bfsBean.getBodyAge() == null ? 0.0f : bfsBean.getBodyAge());
        stringObjectMap.put("pp", bfsBean.getPp() == null ? 0.0f : bfsBean.getPp());
        stringObjectMap.put("adc", bfsBean.getAdc() == null ? 0.0f : bfsBean.getAdc());
        stringObjectMap.put("heartRate", bfsBean.getHeartRate() == null ? 0 : bfsBean.getHeartRate());
        stringObjectMap.put("createTime", bfsBean.getCreateTime());
        if (bfsBean.getFatLevel() != null) {
            stringObjectMap.put("fatLevel", bfsBean.getFatLevel());
        }
        stringObjectMap.put("standardWeight", bfsBean.getStandardWeight() == null ? 0 : bfsBean.getStandardWeight());
        // Unlike the other overload, a null weightControl is sent here as an empty string.
        stringObjectMap.put("weightControl", bfsBean.getWeightControl() == null ? "" : bfsBean.getWeightControl());
        stringObjectMap.put("musleMass", bfsBean.getMusleMass() == null ? 0 : bfsBean.getMusleMass());
        stringObjectMap.put("proteinMass", bfsBean.getProteinMass() == null ? 0 : bfsBean.getProteinMass());
        stringObjectMap.put("fatMass", bfsBean.getFatMass() == null ? 0 : bfsBean.getFatMass());
        stringObjectMap.put("dataMode", bfsBean.getDataMode() == null ? 1 : bfsBean.getDataMode());
        stringObjectMap.put("weightWithoutFat", bfsBean.getWeightWithoutFat() == null ? 0 : bfsBean.getWeightWithoutFat());
        //8电极脂肪秤的分段数据
        stringObjectMap.put("fatMassRightTop", bfsBean.getFatMassRightTop() == null ? 0 : bfsBean.getFatMassRightTop());
        stringObjectMap.put("fatMassRightBottom", bfsBean.getFatMassRightBottom() == null ? 0 : bfsBean.getFatMassRightBottom());
        stringObjectMap.put("fatMassLeftTop", bfsBean.getFatMassLeftTop() == null ? 0 : bfsBean.getFatMassLeftTop());
        stringObjectMap.put("fatMassLeftBottom", bfsBean.getFatMassLeftBottom() == null ? 0 : bfsBean.getFatMassLeftBottom());
        stringObjectMap.put("fatMassBody", bfsBean.getFatMassBody() == null ? 0 : bfsBean.getFatMassBody());

        stringObjectMap.put("musleMassRightTop", bfsBean.getMusleMassRightTop() == null ? 0 : bfsBean.getMusleMassRightTop());
        stringObjectMap.put("musleMassRightBottom", bfsBean.getMusleMassRightBottom() == null ? 0 : bfsBean.getMusleMassRightBottom());
        stringObjectMap.put("musleMassLeftTop", bfsBean.getMusleMassLeftTop() == null ? 0 : bfsBean.getMusleMassLeftTop());
        stringObjectMap.put("musleMassLeftBottom", bfsBean.getMusleMassLeftBottom() == null ? 0 : bfsBean.getMusleMassLeftBottom());
        stringObjectMap.put("musleMassBody", bfsBean.getMusleMassBody() == null ? 0 : bfsBean.getMusleMassBody());
        stringObjectMap.put("musleMassLimbs", bfsBean.getMusleMassLimbs() == null ? 0 : bfsBean.getMusleMassLimbs());

        // mBm40Json is the JSON string that LocalDataHelper builds from the add-on upload. When it
        // is null or empty, deDataBm40Json is left out of the map.
        if (mBm40Json != null && mBm40Json.length() > 0) {
            stringObjectMap.put("deDataBm40Json", mBm40Json);
        }
        // From here to the end of the map, a field whose getter returns null leaves its key absent
        // instead of sending 0.
        if (bfsBean.getSkeletalMuscleMass() != null) {
            // The key skeletalMuscleKg differs from the getter name getSkeletalMuscleMass; keep
            // the key as it is if the getter is renamed.
            stringObjectMap.put("skeletalMuscleKg", bfsBean.getSkeletalMuscleMass());
        }
        if (bfsBean.getBodyFatKgCon() != null) {
            stringObjectMap.put("bodyFatKgCon", bfsBean.getBodyFatKgCon());
        }
        if (bfsBean.getMuscleKgCon() != null) {
            stringObjectMap.put("muscleKgCon", bfsBean.getMuscleKgCon());
        }
        if (bfsBean.getWaterKg() != null) {
            stringObjectMap.put("waterKg", bfsBean.getWaterKg());
        }
        if (bfsBean.getCellMassKg() != null) {
            stringObjectMap.put("cellMassKg", bfsBean.getCellMassKg());
        }
        if (bfsBean.getWaterECWKg() != null) {
            stringObjectMap.put("waterECWKg", bfsBean.getWaterECWKg());
        }
        if (bfsBean.getWaterICWKg() != null) {
            stringObjectMap.put("waterICWKg", bfsBean.getWaterICWKg());
        }
        if (bfsBean.getMineralKg() != null) {
            stringObjectMap.put("mineralKg", bfsBean.getMineralKg());
        }
        if (bfsBean.getWhr() != null) {
            stringObjectMap.put("whr", bfsBean.getWhr());
        }
        if (bfsBean.getObesity() != null) {
            stringObjectMap.put("obesity", bfsBean.getObesity());
        }
        if (bfsBean.getDci() != null) {
            stringObjectMap.put("dci", bfsBean.getDci());
        }
        if (bfsBean.getMineralKgStand() != null) {
            stringObjectMap.put("mineralKgStand", bfsBean.getMineralKgStand());
        }
        if (bfsBean.getWaterECWKgStand() != null) {
            stringObjectMap.put("waterECWKgStand", bfsBean.getWaterECWKgStand());
        }
        if (bfsBean.getCellMassKgStand() != null) {
            stringObjectMap.put("cellMassKgStand", bfsBean.getCellMassKgStand());
        }
        if (bfsBean.getWaterICWKgStand() != null) {
            stringObjectMap.put("waterICWKgStand", bfsBean.getWaterICWKgStand());
        }
        if (bfsBean.getBodyScore() != null) {
            stringObjectMap.put("bodyScore", bfsBean.getBodyScore());
        }
        if (bfsBean.getFatMassRightTopRate() != null) {
            stringObjectMap.put("fatMassRightTopRate", bfsBean.getFatMassRightTopRate());
        }
        if (bfsBean.getFatMassRightBottomRate() != null) {
            stringObjectMap.put("fatMassRightBottomRate", bfsBean.getFatMassRightBottomRate());
        }
        if (bfsBean.getFatMassLeftTopRate() != null) {
            stringObjectMap.put("fatMassLeftTopRate", bfsBean.getFatMassLeftTopRate());
        }
        if (bfsBean.getFatMassLeftBottomRate() != null) {
            stringObjectMap.put("fatMassLeftBottomRate", bfsBean.getFatMassLeftBottomRate());
        }
        if (bfsBean.getFatMassBodyRate() != null) {
            stringObjectMap.put("fatMassBodyRate", bfsBean.getFatMassBodyRate());
        }
        if (bfsBean.getMusleMassRightTopRate() != null) {
            stringObjectMap.put("musleMassRightTopRate", bfsBean.getMusleMassRightTopRate());
        }
        if (bfsBean.getMusleMassRightBottomRate() != null) {
            stringObjectMap.put("musleMassRightBottomRate", bfsBean.getMusleMassRightBottomRate());
        }
        if (bfsBean.getMusleMassLeftTopRate() != null) {
            stringObjectMap.put("musleMassLeftTopRate", bfsBean.getMusleMassLeftTopRate());
        }
        if (bfsBean.getMusleMassLeftBottomRate() != null) {
            stringObjectMap.put("musleMassLeftBottomRate", bfsBean.getMusleMassLeftBottomRate());
        }
        if (bfsBean.getMusleMassBodyRate() != null) {
            stringObjectMap.put("musleMassBodyRate", bfsBean.getMusleMassBodyRate());
        }

        // These keys begin with an upper-case Z, unlike the other keys, and are sent with exactly
        // that spelling.
        if (bfsBean.getZ20KhzLeftArmDeCode() != null) {
            stringObjectMap.put("Z20KhzLeftArmDeCode", bfsBean.getZ20KhzLeftArmDeCode());
        }
        if (bfsBean.getZ20KhzRightArmDeCode() != null) {
            stringObjectMap.put("Z20KhzRightArmDeCode", bfsBean.getZ20KhzRightArmDeCode());
        }
        if (bfsBean.getZ20KhzLeftLegDeCode() != null) {
            stringObjectMap.put("Z20KhzLeftLegDeCode", bfsBean.getZ20KhzLeftLegDeCode());
        }
        if (bfsBean.getZ20KhzRightLegDeCode() != null) {
            stringObjectMap.put("Z20KhzRightLegDeCode", bfsBean.getZ20KhzRightLegDeCode());
        }
        if (bfsBean.getZ20KhzTrunkDeCode() != null) {
            stringObjectMap.put("Z20KhzTrunkDeCode", bfsBean.getZ20KhzTrunkDeCode());
        }

        if (bfsBean.getZ100KhzLeftArmDeCode() != null) {
            stringObjectMap.put("Z100KhzLeftArmDeCode", bfsBean.getZ100KhzLeftArmDeCode());
        }
        if (bfsBean.getZ100KhzRightArmDeCode() != null) {
            stringObjectMap.put("Z100KhzRightArmDeCode", bfsBean.getZ100KhzRightArmDeCode());
        }
        if (bfsBean.getZ100KhzLeftLegDeCode() != null) {
            stringObjectMap.put("Z100KhzLeftLegDeCode", bfsBean.getZ100KhzLeftLegDeCode());
        }
        if (bfsBean.getZ100KhzRightLegDeCode() != null) {
            stringObjectMap.put("Z100KhzRightLegDeCode", bfsBean.getZ100KhzRightLegDeCode());
        }
        if (bfsBean.getZ100KhzTrunkDeCode() != null) {
            stringObjectMap.put("Z100KhzTrunkDeCode", bfsBean.getZ100KhzTrunkDeCode());
        }

        // Enqueued only after the whole map is built; the map is not touched again.
        Call<AddHistoryBean> historyBeanCall = httpApi.postaddBFscalehistory(stringObjectMap);
        historyBeanCall.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                // onSuccess receives the AddHistoryBean, and LocalDataHelper reads its data to
                // update the local row.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        resultCallback.onSuccess(response.body());
                    } else {
                        // Non-200 codes go only to HttpCodeIm, so LocalDataHelper's queue gets no
                        // callback for this record.
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
                    }
                } else {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<AddHistoryBean> call, Throwable t) {
                // LocalDataHelper reacts to this by moving on to its next record.
                resultCallback.onFailed();
            }
        });
    }

    /**
     * 删除历史记录
     *
     * @param bodyFatIds 要删除的历史id
     */
    public void delHistoryRecord(long bodyFatIds, ResultCallback resultCallback) {
        // Here appUserId and token come from the SP store, not from parameters, and the single id
        // is sent under the key bodyFatId.
        Map<String, Object> stringObjectMap = new HashMap<>();

        stringObjectMap.put("appUserId", SP.getInstance().getAppUserId());
        stringObjectMap.put("token", SP.getInstance().getToken());
        stringObjectMap.put("bodyFatId", bodyFatIds);

        Call<AddHistoryBean> call = httpApi.postdelBFscalehistory(stringObjectMap);
        call.enqueue(new Callback<AddHistoryBean>() {
            @Override
            public void onResponse(Call<AddHistoryBean> call, Response<AddHistoryBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // resultCallback may be null in this method only. Each branch checks it,
                        // so a caller can delete without listening.
                        if (resultCallback != null) {
                            resultCallback.onSuccess(response.body());
                        }

                    } else {
                        // A non-200 code goes only to HttpCodeIm, even when a callback was given.
                        HttpCodeIm.getInstance().onCode(response.body().getCode());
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
}
