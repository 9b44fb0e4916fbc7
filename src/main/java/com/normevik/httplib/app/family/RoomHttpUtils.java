/*
 * Wraps the room endpoints of APIService in callback-style methods. Each method puts appUserId,
 * token and its room fields into a HashMap, enqueues the matching Call from
 * APIServiceIm.getInstance().httpPost(), and returns at once. The outcome arrives later on a
 * per-operation listener: onSuccess fires only for a 2xx status and a non-null body, and an
 * argument-less onFailed fires for anything else, including transport errors. Only the static log
 * tag is shared between calls.
 */
package com.normevik.httplib.app.family;

import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.AddRoomBean;
import com.normevik.httplib.app.bean.DeleteRoomBean;
import com.normevik.httplib.app.bean.ListRoomBean;
import com.normevik.httplib.app.bean.UpdateRoomBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 房间接口网络请求
 */
public class RoomHttpUtils {

    /**
     * The fully qualified class name, "com.normevik.httplib.app.family.RoomHttpUtils", prefixes
     * every log line from this class.
     */
    private static String TAG = RoomHttpUtils.class.getName();

    /**
     * Callers must pass a non-null listener: it is invoked from the Retrofit callback with no null
     * check, and onFailed also covers a reply with an empty body.
     */
    public interface OnAddRoomListener {
        void onSuccess(AddRoomBean bean);

        void onFailed();
    }
    public interface OnUpdateRoomListener {
        void onSuccess(UpdateRoomBean bean);

        void onFailed();
    }
    public interface OnDeleteRoomListener {
        void onSuccess(DeleteRoomBean bean);

        void onFailed();
    }

    /**
     * onFailed takes no argument. For a non-2xx reply only a fixed message is logged, and for a
     * transport failure the throwable's text is logged.
     */
    public interface OnListRoomListener {
        void onSuccess(ListRoomBean bean);

        void onFailed();
    }

    /**
     * 添加房间
     */
    public void postAddRoom(long appUserId, String token, String roomList,long homeId, OnAddRoomListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        // roomList is sent as a single query value exactly as the caller formatted it. Retrofit
        // URL-encodes it, so commas, brackets or spaces in the string are escaped rather than
        // split into several parameters.
        param.put("roomList", roomList);
        param.put("homeId", homeId);
        APIServiceIm.getInstance().httpPost().postAddRoom(param).enqueue(new Callback<AddRoomBean>() {
            @Override
            public void onResponse(Call<AddRoomBean> call, Response<AddRoomBean> response) {
                if (response.isSuccessful()) {
                    AddRoomBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<AddRoomBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * 修改房间
     */
    public void postUpdateRoom(long appUserId, String token,String roomName,long homeId,long roomId, OnUpdateRoomListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        param.put("roomName", roomName);
        param.put("homeId", homeId);
        param.put("roomId", roomId);
        APIServiceIm.getInstance().httpPost().postUpdateRoom(param).enqueue(new Callback<UpdateRoomBean>() {
            @Override
            public void onResponse(Call<UpdateRoomBean> call, Response<UpdateRoomBean> response) {
                if (response.isSuccessful()) {
                    UpdateRoomBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UpdateRoomBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * 删除房间
     */
    public void postDeleteRoom(long appUserId, String token,long roomId, OnDeleteRoomListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        // Only roomId identifies the room to delete; no homeId is sent, unlike the add and update
        // requests.
        param.put("roomId", roomId);
        APIServiceIm.getInstance().httpPost().postDeleteRoom(param).enqueue(new Callback<DeleteRoomBean>() {
            @Override
            public void onResponse(Call<DeleteRoomBean> call, Response<DeleteRoomBean> response) {
                if (response.isSuccessful()) {
                    DeleteRoomBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<DeleteRoomBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * 获取房间列表
     */
    public void getListRoom(int appUserId, String token, OnListRoomListener listener) {
        Map<String, Object> param = new HashMap<>();
        // appUserId is an int here, while the other methods take a long. It is boxed to Integer,
        // which produces the same query text for the same number (42 becomes "42"), but ids above
        // 2147483647 cannot be passed to this method.
        param.put("appUserId", appUserId);
        param.put("token", token);
        // The service method is a GET, so the map is sent as the URL query string.
        APIServiceIm.getInstance().httpPost().getListRoom(param).enqueue(new Callback<ListRoomBean>() {
            @Override
            public void onResponse(Call<ListRoomBean> call, Response<ListRoomBean> response) {
                if (response.isSuccessful()) {
                    ListRoomBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<ListRoomBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                // Transport failures, converter errors and cancellation all end here, and the
                // listener sees the same onFailed as for an HTTP error.
                listener.onFailed();
            }
        });
    }
}
