/*
 * Builds request bodies for the sub-user endpoints (add, update, delete, list) and sends them
 * through the shared service returned by APIServiceIm. Each method fills a HashMap with the
 * account identifiers and profile fields, then either hands the call to the inherited post helper
 * with the expected bean class, or enqueues it and routes the outcome to one of the nested
 * listener interfaces. Overloads differ mainly in which fields they send and how they treat null.
 * Sending a null profile value as a missing key, an empty string or a real null depends on which
 * overload is called. No state is kept between calls apart from the static log tag.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.DeleteSubUserBean;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.ListSubUserBean;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.httplib.app.bean.UpdateSubUserBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubUserHttpUtils extends BaseHttpUtils {

    /**
     * Log tag for every callback in this class; getName gives the fully qualified class name, not
     * the simple name used by the other helpers.
     */
    private static String TAG = SubUserHttpUtils.class.getName();

    /**
     * Always sends the ten identity and measurement keys, even when a value is null. The three
     * goal and relation values are added only when non-null, so a null leaves the key out of the
     * map instead of mapping it to null.
     */
    public void postAddSubUser(Long appUserId, String token, String nickname, String photo, int sex, String
            birthday, String height, String weight, String heightUnit, String weightUnit, String relation, String
                                       weightGoal, String weightGoalUnit, final OnHttpListener<SubUserDataBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("nickname", nickname);
        map.put("photo", photo);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("height", height);
        map.put("weight", weight);
        map.put("heightUnit", heightUnit);
        map.put("weightUnit", weightUnit);
        // Example: relation null, weightGoal "60" and weightGoalUnit "kg" give a map with
        // weightGoal and weightGoalUnit but no relation key.
        if (relation != null) {
            map.put("relation", relation);
        }
        if (weightGoalUnit != null) {
            map.put("weightGoalUnit", weightGoalUnit);
        }
        if (weightGoal != null) {
            map.put("weightGoal", weightGoal);
        }
        // The listener, the expected SubUserDataBean class and the not-yet-executed call are
        // passed to the inherited post helper, which decides how the result reaches the listener.
        post(listener, SubUserDataBean.class, APIServiceIm.getInstance().httpPost().postAddSubUser(map));

    }

    /**
     * Reads every field from the HttpUser, including weightFirst and weightUnitFirst, which the
     * loose-argument overload never sends. Null getter results go into the map as null values.
     * Relation is the only key this overload omits when null. subUserDataBean must not be null,
     * since its getters are called directly.
     */
    public void postAddSubUser(String token, HttpUser subUserDataBean, final OnHttpListener<SubUserDataBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("appUserId", subUserDataBean.getAppUserId());
        map.put("nickname", subUserDataBean.getNickname());
        map.put("photo", subUserDataBean.getPhoto());
        map.put("sex", subUserDataBean.getSex());
        map.put("birthday", subUserDataBean.getBirthday());

        map.put("height", subUserDataBean.getHeight());
        map.put("heightUnit", subUserDataBean.getHeightUnit());

        map.put("weightFirst", subUserDataBean.getWeightFirst());
        map.put("weightUnitFirst", subUserDataBean.getWeightUnitFirst());


        map.put("weightGoal", subUserDataBean.getWeightGoal());
        map.put("weightGoalUnit", subUserDataBean.getWeightGoalUnit());

        map.put("weight", subUserDataBean.getWeight());
        map.put("weightUnit", subUserDataBean.getWeightUnit());

        // Relation is the one optional key here, matching the loose-argument overload.
        if (subUserDataBean.getRelation() != null) {
            map.put("relation", subUserDataBean.getRelation());
        }
        post(listener, SubUserDataBean.class, APIServiceIm.getInstance().httpPost().postAddSubUser(map));
    }

    //跳绳带年龄段独立函数添加子用户
    public void postAddSubUserRopeSkip(Long appUserId, String token, String nickname, String photo, int sex, String
            birthday, String height, String weight, String heightUnit, String weightUnit, String relation, String
                                               weightGoal, String weightGoalUnit,
                                       Integer skipRopeTargetNum,
                                       Integer skipRopeTop,
                                       Integer ageType,
                                       final OnAddSubUserListener listener) {
        // Same add endpoint and base fields as the first overload, plus three rope-skipping values
        // that are each omitted when null. Unlike the two other add methods, it enqueues the call
        // itself and reports through OnAddSubUserListener instead of using the inherited post
        // helper.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("nickname", nickname);
        map.put("photo", photo);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("height", height);
        map.put("weight", weight);
        map.put("heightUnit", heightUnit);
        map.put("weightUnit", weightUnit);
        if (relation != null) {
            map.put("relation", relation);
        }
        if (weightGoalUnit != null) {
            map.put("weightGoalUnit", weightGoalUnit);
        }
        if (weightGoal != null) {
            map.put("weightGoal", weightGoal);
        }
        // skipRopeTargetNum, skipRopeTop and ageType are boxed Integers, so null means "not
        // supplied" and the key is left out of the map.
        if (skipRopeTargetNum != null) {
            map.put("skipRopeTargetNum", skipRopeTargetNum);
        }
        if (skipRopeTop != null) {
            map.put("skipRopeTop", skipRopeTop);
        }
        if (ageType != null) {
            map.put("ageType", ageType);
        }
        // The callback maps three outcomes to the listener. A 2xx response with a body calls
        // onSuccess. A 2xx response with a null body calls onFailed. A non-2xx response calls
        // onFailed and logs. A transport error logs and calls onFailed. Exactly one listener
        // method runs per request.
        APIServiceIm.getInstance().httpPost().postAddSubUser(map).enqueue(new Callback<SubUserDataBean>() {
            @Override
            public void onResponse(Call<SubUserDataBean> call, Response<SubUserDataBean> response) {
                if (response.isSuccessful()) {
                    SubUserDataBean body = response.body();
                    // response.body() can be null even when isSuccessful() is true, so that case
                    // counts as a failure rather than passing null to onSuccess.
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    // The listener is told before the log line is written. A listener that throws
                    // would stop the log entry.
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<SubUserDataBean> call, Throwable t) {
                // Transport or conversion errors reach here. Only the Throwable's toString is
                // logged, not its stack trace.
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    public void postUpdateSubUser(Long appUserId, String token, Long subUserId, String nickname, String photo, int
            sex, String birthday, String height, String weight, String heightUnit, String weightUnit, final
                                          OnUpdateSubUserListener listener) {
        // photo is always present: a null photo becomes an empty string, while null height, weight
        // and unit values leave their keys out. Example: photo null and height null give "photo" =
        // "" and no height key.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("subUserId", subUserId);
        map.put("nickname", nickname);
        if (photo == null) {
            map.put("photo", "");
        } else {
            map.put("photo", photo);
        }
        map.put("sex", sex);
        map.put("birthday", birthday);
        if (height != null) {
            map.put("height", height);
        }
        if (weight != null) {
            map.put("weight", weight);
        }
        if (heightUnit != null) {
            map.put("heightUnit", heightUnit);
        }
        if (weightUnit != null) {
            map.put("weightUnit", weightUnit);
        }

        // Callback routing is the same as in the rope-skipping add method, but it yields an
        // UpdateSubUserBean and reports to OnUpdateSubUserListener.
        APIServiceIm.getInstance().httpPost().postUpdateSubUser(map).enqueue(new Callback<UpdateSubUserBean>() {
            @Override
            public void onResponse(Call<UpdateSubUserBean> call, Response<UpdateSubUserBean> response) {
                if (response.isSuccessful()) {
                    UpdateSubUserBean body = response.body();
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UpdateSubUserBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    public void postUpdateSubUser(Long subUserId, String nickname, String photo, int sex, String birthday, String
            height, String weight, String heightUnit, String weightUnit, final OnHttpListener<UpdateSubUserBean>
                                                  listener) {
        // Sends no appUserId or token. The sub-user is identified only by subUserId. The photo and
        // null-omission rules match the listener-based update overload, and the result goes
        // through the inherited post helper.
        Map<String, Object> map = new HashMap<>();

        map.put("subUserId", subUserId);
        map.put("nickname", nickname);
        if (photo == null) {
            map.put("photo", "");
        } else {
            map.put("photo", photo);
        }
        map.put("sex", sex);
        map.put("birthday", birthday);
        if (height != null) {
            map.put("height", height);
        }
        if (weight != null) {
            map.put("weight", weight);
        }
        if (heightUnit != null) {
            map.put("heightUnit", heightUnit);
        }
        if (weightUnit != null) {
            map.put("weightUnit", weightUnit);
        }

        post(listener,UpdateSubUserBean.class,APIServiceIm.getInstance().httpPost().postUpdateSubUser(map));
    }

    //跳绳带年龄段
    public void postUpdateSubUserRopeSkip(Long appUserId, String token, Long subUserId, String nickname, String photo, int
            sex, String birthday, String height, String weight, String heightUnit, String weightUnit,
                                          Integer skipRopeTargetNum,
                                          Integer skipRopeTop,
                                          Integer ageType,
                                          final
                                          OnUpdateSubUserListener listener) {
        // Extends the listener-based update with the three rope-skipping Integers. Each is omitted
        // when null, like the optional measurements.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("subUserId", subUserId);
        map.put("nickname", nickname);
        if (photo == null) {
            map.put("photo", "");
        } else {
            map.put("photo", photo);
        }
        map.put("sex", sex);
        map.put("birthday", birthday);
        if (height != null) {
            map.put("height", height);
        }
        if (weight != null) {
            map.put("weight", weight);
        }
        if (heightUnit != null) {
            map.put("heightUnit", heightUnit);
        }
        if (weightUnit != null) {
            map.put("weightUnit", weightUnit);
        }
        if (skipRopeTargetNum != null) {
            map.put("skipRopeTargetNum", skipRopeTargetNum);
        }
        if (skipRopeTop != null) {
            map.put("skipRopeTop", skipRopeTop);
        }
        if (ageType != null) {
            map.put("ageType", ageType);
        }

        APIServiceIm.getInstance().httpPost().postUpdateSubUser(map).enqueue(new Callback<UpdateSubUserBean>() {
            @Override
            public void onResponse(Call<UpdateSubUserBean> call, Response<UpdateSubUserBean> response) {
                if (response.isSuccessful()) {
                    UpdateSubUserBean body = response.body();
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UpdateSubUserBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    public void postUpdateSubUser(Long appUserId, String token, Long subUserId, String nickname, String photo, int
            sex, String birthday, String height, String weight, String heightUnit, String weightUnit,
                                  String weightGoal, String weightGoalUnit, Integer modeType,
                                          final
                                          OnUpdateSubUserListener listener) {
        // A raw Map is used here, so the Integer 0 and the String values below share one untyped
        // map. This is the only loose-argument update that sends weightGoal, weightGoalUnit and
        // modeType.
        Map map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("subUserId", subUserId);
        map.put("nickname", nickname);
        if (photo == null) {
            map.put("photo", "");
        } else {
            map.put("photo", photo);
        }
        map.put("sex", sex);
        map.put("birthday", birthday);
        if (height != null) {
            map.put("height", height);
        }
        if (weight != null) {
            map.put("weight", weight);
        }
        if (heightUnit != null) {
            map.put("heightUnit", heightUnit);
        }
        // Unlike the other optional fields, a null weightUnit is not omitted. It is replaced by
        // the Integer 0, so the key is always present. Example: weightUnit null gives "weightUnit"
        // = 0, while "lb" is sent as the string "lb".
        map.put("weightUnit", weightUnit == null ? 0 : weightUnit);
        if (weightGoalUnit != null) {
            map.put("weightGoalUnit", weightGoalUnit);
        }
        if (weightGoal != null) {
            map.put("weightGoal", weightGoal);
        }
        // modeType is sent only when the caller supplies it.
        if (modeType != null) {
            map.put("modeType", modeType);
        }

        APIServiceIm.getInstance().httpPost().postUpdateSubUser(map).enqueue(new Callback<UpdateSubUserBean>() {
            @Override
            public void onResponse(Call<UpdateSubUserBean> call, Response<UpdateSubUserBean> response) {
                if (response.isSuccessful()) {
                    UpdateSubUserBean body = response.body();
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UpdateSubUserBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * Copies every HttpUser field, nulls included. A null photo stays null here instead of
     * becoming an empty string as in the loose-argument update overloads. modeType is the only key
     * omitted when null.
     */
    public void postUpdateSubUser(String token, HttpUser subUserDataBean, final OnHttpListener<UpdateSubUserBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("appUserId", subUserDataBean.getAppUserId());
        map.put("subUserId", subUserDataBean.getSubUserId());
        map.put("nickname", subUserDataBean.getNickname());
        map.put("photo", subUserDataBean.getPhoto());
        map.put("sex", subUserDataBean.getSex());
        map.put("birthday", subUserDataBean.getBirthday());

        map.put("weightFirst", subUserDataBean.getWeightFirst());
        map.put("weightUnitFirst", subUserDataBean.getWeightUnitFirst());


        map.put("weightGoal", subUserDataBean.getWeightGoal());
        map.put("weightGoalUnit", subUserDataBean.getWeightGoalUnit());

        map.put("weight", subUserDataBean.getWeight());
        map.put("weightUnit", subUserDataBean.getWeightUnit());

        map.put("height", subUserDataBean.getHeight());
        map.put("heightUnit", subUserDataBean.getHeightUnit());
        if (subUserDataBean.getModeType() != null) {
            map.put("modeType", subUserDataBean.getModeType());
        }
        post(listener, UpdateSubUserBean.class, APIServiceIm.getInstance().httpPost().postUpdateSubUser(map));
    }

    /**
     * Sends only appUserId, token and subUserId. Outcomes reach OnDeleteSubUserListener with the
     * same success, empty-body and failure routing as the other enqueued calls.
     */
    public void postDeleteSubUser(Long appUserId, String token, Long subUserId, final OnDeleteSubUserListener
            listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("subUserId", subUserId);
        APIServiceIm.getInstance().httpPost().postDeleteSubUser(map).enqueue(new Callback<DeleteSubUserBean>() {
            @Override
            public void onResponse(Call<DeleteSubUserBean> call, Response<DeleteSubUserBean> response) {
                if (response.isSuccessful()) {
                    DeleteSubUserBean body = response.body();
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<DeleteSubUserBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * appUserId is an int here, where the other methods take a Long. The request still goes
     * through the httpPost service, and the result arrives as a ListSubUserBean.
     */
    public void getListSubUser(int appUserId, String token, final OnListSubUserListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        APIServiceIm.getInstance().httpPost().getListSubUser(map).enqueue(new Callback<ListSubUserBean>() {
            @Override
            public void onResponse(Call<ListSubUserBean> call, Response<ListSubUserBean> response) {
                if (response.isSuccessful()) {
                    ListSubUserBean body = response.body();
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<ListSubUserBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * Listener for postAddSubUserRopeSkip. onSuccess receives the non-null response body, and
     * onFailed carries no error detail.
     */
    public interface OnAddSubUserListener {

        void onSuccess(SubUserDataBean subUserDataBean);

        void onFailed();
    }

    /**
     * Listener for getListSubUser. onFailed covers a non-2xx response, an empty body and a
     * transport error alike.
     */
    public interface OnListSubUserListener {

        void onSuccess(ListSubUserBean listSubUserBean);

        void onFailed();
    }

    /**
     * Listener for postDeleteSubUser. onSuccess receives the non-null DeleteSubUserBean.
     */
    public interface OnDeleteSubUserListener {

        void onSuccess(DeleteSubUserBean deleteSubUserBean);

        void onFailed();
    }

    /**
     * Listener shared by the three update overloads that enqueue their own calls. The other update
     * overloads use OnHttpListener instead.
     */
    public interface OnUpdateSubUserListener {

        void onSuccess(UpdateSubUserBean updateSubUserBean);

        void onFailed();
    }

}
