/*
 * Builds a member's weight history from each scale measurement and moves the member's current
 * weight along with it. It also stores the heart rate and blood oxygen read during the same
 * weighing, reloads the account's members from the server into the local database, and uploads one
 * blood oxygen reading. Both body fat record kinds pass their fields to saveWeight, which reads
 * the latest stored weight before inserting, so the new row is compared only with earlier ones.
 * The two network methods return at once; their callbacks write to the database or report a
 * failing code later. Database work goes through the shared DBHelper instance.
 */
package com.normevik.modulebase.utils;

import com.normevik.elink.db.TableUtils;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.bean.UserDataBloodOxygen;
import com.normevik.greendaolib.bean.UserDataWeight;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.ListSubUserBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.modulebase.listener.HttpCodeIm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reloads the account's members from the server, and keeps a member's weight history (UserDataWeight rows, newest read first by the goal screens)
 * and the member's current weight in step with each measurement a scale saved.
 */
public class UserDataHelper {

    /**
     * Single shared instance, created on the first getInstance call; the class holds no other
     * state.
     */
    private static UserDataHelper instance;

    public static synchronized UserDataHelper getInstance() {
        if (instance == null) {
            instance = new UserDataHelper();
        }
        return instance;
    }

    /**
     * A null record saves nothing; otherwise its time, ids, device and weight fields go to
     * saveWeight unchanged.
     */
    public void saveUserBodyFat(BodyFatRecord record, User user) {
        if (record == null) return;
        saveWeight(record.getCreateTime(), record.getAppUserId(), record.getSubUserId(), record.getDeviceId(),
                record.getWeight(), record.getWeightUnit(), record.getWeightPoint(), user);
    }

    /**
     * The same hand-off as saveUserBodyFat, for the EightBodyFatRecord type.
     */
    public void saveUserEightBodyFat(EightBodyFatRecord record, User user) {
        if (record == null) return;
        saveWeight(record.getCreateTime(), record.getAppUserId(), record.getSubUserId(), record.getDeviceId(),
                record.getWeight(), record.getWeightUnit(), record.getWeightPoint(), user);
    }

    /**
     * Adds the measurement to the member's weight history; when it is the member's newest one,
     * it also becomes the member's weight.
     */
    public void saveWeight(Long createTime, Long appUserId, Long subUserId, Long deviceId, String weight,
                           Integer weightUnit, Integer weightPoint, User user) {
        // A missing or empty weight stores no row and leaves the member untouched.
        if (weight == null || weight.isEmpty()) return;
        DBHelper db = DBHelper.getInstance();
        // Null ids become 0 only for the lookup; the stored row keeps the ids as passed, null
        // included.
        long sub = subUserId == null ? 0 : subUserId;
        long app = appUserId == null ? 0 : appUserId;
        UserDataWeight newest = null;
        // The query runs before the insert, so the new row is never compared with itself. The loop
        // keeps the last row the query returns, and with no rows newest stays null.
        for (UserDataWeight row : db.getsDBUserDataHelper().getUserWeightdata(sub, app, 1)) {
            newest = row;
        }
        UserDataWeight data = new UserDataWeight();
        data.setCreateTime(createTime);
        data.setAppUserId(appUserId);
        data.setSubUserId(subUserId);
        data.setDeviceId(deviceId);
        data.setWeight(weight);
        data.setWeightUnit(weightUnit);
        data.setWeightPoint(weightPoint);
        db.getsDBUserDataHelper().addUserWeightData(data);
        // Equal times count as newest, and so does any measurement when there is no earlier row or
        // the earlier row has no time. Example: a stored time of 1000 and a new time of 900 give
        // false, so an older measurement synced late joins the history without replacing the
        // member's weight. A null createTime against a stored time also gives false.
        boolean isNewest = newest == null || newest.getCreateTime() == null
                || (createTime != null && createTime >= newest.getCreateTime());
        // Without a unit the row is still kept, but the member's weight is not changed, because
        // the unit is written as text next to the weight.
        if (user != null && isNewest && weightUnit != null) {
            user.setWeight(weight);
            user.setWeightUnit(String.valueOf(weightUnit));
            db.updateUser(user);
        }
    }

    /**
     * Keeps the heart rate and blood oxygen a scale's add-on measured with the weighing in the
     * member's blood-oxygen history.
     */
    public void saveHeartRateSpoBo(BM40Data data, User user) {
        // Both the reading and the member are needed, since the ids come from the member.
        if (data == null || user == null) return;
        try {
            UserDataBloodOxygen row = new UserDataBloodOxygen();
            row.setAppUserId(user.getAppUserId() == null ? 0 : user.getAppUserId());
            row.setSubUserId(user.getSubUserId());
            row.setDeviceId(data.getDeviceId() == null ? 0 : data.getDeviceId());
            // A reading without its own time is stamped with the current time.
            row.setStamp(data.getCreateTime() == null ? System.currentTimeMillis() : data.getCreateTime());
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so a missing oxygen or pulse value skips the whole row. Both values are parsed
            // before the insert, so no half-filled row is stored.
            row.setSpo2(Integer.parseInt(data.getSpo()));
            row.setPr(Integer.parseInt(data.getHtrate()));
            DBHelper.getInstance().addUserDataBloodOxygen(row);
        } catch (NumberFormatException e) {
            L.e("UserDataHelper", "no heart rate or blood oxygen: " + e.getMessage());
        }
    }

    /**
     * Reloads the members of the account from the server (its member list) into the database:
     * all of them (subUserId 0) or the one given. The list comes whole, so page and size are not
     * sent; refreshType only tells the log who asked.
     */
    public void getUserAllData(Long appUserId, String token, long subUserId, int page, int size, int refreshType) {
        // A null account id sends no request.
        if (appUserId == null) return;
        new SubUserHttpUtils().getListSubUser(appUserId.intValue(), token, new SubUserHttpUtils.OnListSubUserListener() {
            @Override
            public void onSuccess(ListSubUserBean bean) {
                // A non-200 code is handed to HttpCodeIm and nothing is written.
                if (bean.getCode() != 200) {
                    HttpCodeIm.getInstance().onCode(bean.getCode());
                    return;
                }
                List<User> users = new ArrayList<>();
                if (bean.getData() != null) {
                    for (HttpUser httpUser : bean.getData()) {
                        // With subUserId 0 every member passes; otherwise only the member whose id
                        // equals it passes, and a member without an id never matches a non-zero
                        // filter.
                        if (subUserId == 0 || (httpUser.getSubUserId() != null && httpUser.getSubUserId() == subUserId)) {
                            users.add(TableUtils.getUser(httpUser));
                        }
                    }
                }
                // The converted members go to addUser in one call, even when the list is empty
                // because no member matched.
                DBHelper.getInstance().addUser(users);
                L.i("UserDataHelper", "members reloaded: " + users.size() + " (refresh " + refreshType + ")");
            }

            @Override
            public void onFailed() {
                L.e("UserDataHelper", "member list not loaded");
            }
        });
    }

    /**
     * Uploads one blood oxygen measurement of a member to the account on the server.
     */
    public void saveBloodOxygen(long appUserId, long subUserId, long deviceId, String token, UserDataBloodOxygen data) {
        // The request body holds the account, token, member and device ids, plus the reading's
        // stamp, spo2, pi and pr as stored in data.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("subUserId", subUserId);
        map.put("deviceId", deviceId);
        map.put("stamp", data.getStamp());
        map.put("spo2", data.getSpo2());
        map.put("pi", data.getPi());
        map.put("pr", data.getPr());
        APIServiceIm.getInstance().httpPost().postAddBloodOxygen(map).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {
                // Retrofit gives a null body for non-2xx responses. That case is reported to
                // HttpCodeIm as 400, and any other non-200 code is reported as itself; success
                // needs no action.
                if (response.body() == null || response.body().getCode() != 200) {
                    HttpCodeIm.getInstance().onCode(response.body() == null ? 400 : response.body().getCode());
                }
            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {
                L.e("UserDataHelper", "blood oxygen not uploaded: " + t);
            }
        });
    }
}
