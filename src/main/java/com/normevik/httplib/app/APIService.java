/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps a relative path under
 * api/ to a GET or POST and returns a Call that the caller must enqueue or execute, and the
 * response body is converted into the named bean type. Almost every method hands its whole
 * parameter map to @QueryMap, so even POST requests carry their values in the URL query string
 * rather than in a body. refreshOnLineStatus is the one exception: it sends its map as a
 * form-encoded body. getToKen takes its two values as separate @Query arguments. postFeedback and
 * amendFeedback post to the same path.
 */
package com.normevik.httplib.app;

import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.app.bean.AddFamilyBean;
import com.normevik.httplib.app.bean.AddFriendBean;
import com.normevik.httplib.app.bean.AddOneFriendBean;
import com.normevik.httplib.app.bean.AddRoomBean;
import com.normevik.httplib.app.bean.BindEmailBean;
import com.normevik.httplib.app.bean.BindThirdBean;
import com.normevik.httplib.app.bean.BindThirdInfoHttpBean;
import com.normevik.httplib.app.bean.ChageFriendMessageStautsBean;
import com.normevik.httplib.app.bean.DeleteFamilyBean;
import com.normevik.httplib.app.bean.DeleteRoomBean;
import com.normevik.httplib.app.bean.DeleteSubUserBean;
import com.normevik.httplib.app.bean.FeedbackDataBean;
import com.normevik.httplib.app.bean.FeedbackDataCountBean;
import com.normevik.httplib.app.bean.ForgetPwdBean;
import com.normevik.httplib.app.bean.FriendListBean;
import com.normevik.httplib.app.bean.FriendMessageBean;
import com.normevik.httplib.app.bean.GetFeedBackDataBean;
import com.normevik.httplib.app.bean.HttpUserOtherBean;
import com.normevik.httplib.app.bean.ListFamilyBean;
import com.normevik.httplib.app.bean.ListRoomBean;
import com.normevik.httplib.app.bean.ListSubUserBean;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.OnLineStatusBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.bean.SendEmailBean;
import com.normevik.httplib.app.bean.StopUserBean;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.httplib.app.bean.TokenBean;
import com.normevik.httplib.app.bean.UnbindThirdBean;
import com.normevik.httplib.app.bean.UpDatePwdBean;
import com.normevik.httplib.app.bean.UpdateFamilyBean;
import com.normevik.httplib.app.bean.UpdateRoomBean;
import com.normevik.httplib.app.bean.UpdateSubUserBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 */
public interface APIService {

    /**
     * 更改好友关系
     */
    @POST("api/subUserFriend/updateFriendStatus")
    Call<BaseHttpBean> postAmendFriendRelation(@QueryMap Map<String, Object> param);

    /**
     * 添加一个好友
     */
    @POST("api/subUserFriend/addSubUserFriendAfterOfSave")
    Call<AddOneFriendBean> postaddOnefriend(@QueryMap Map<String, Object> param);

    /**
     * 添加或修改系统消息
     */
    @POST("api/sysMsg/saveOrUpdateSysMsg")
    Call<ChageFriendMessageStautsBean> postAddorChangedFriendMessage(@QueryMap Map<String, Object> param);

    /**
     * 删除单个好友
     */
    @POST("api/subUserFriend/deleteSubUserFriend")
    Call<BaseHttpBean> postdelOnefriend(@QueryMap Map<String, Object> param);

    /**
     * 根据APPid删除好友
     */
    @POST("api/subUserFriend/deleteByAppUserIdFriend")
    Call<BaseHttpBean> postdelfriend(@QueryMap Map<String, Object> param);

    /**
     * 修改备注名
     */
    @POST("api/subUserFriend/updateSubUserFriend")
    Call<BaseHttpBean> postremarkName(@QueryMap Map<String, Object> param);

    /**
     * 分页查询系统消息
     */
    @POST("api/sysMsg/getSysMsgPage")
    Call<FriendMessageBean> postFriendMessageList(@QueryMap Map<String, Object> param);

    /**
     * 分页查询我添加的好友列表
     */
    @POST("api/subUserFriend/getSubUserFriendPage")
    Call<FriendListBean> postfriendlist(@QueryMap Map<String, Object> param);

    /**
     * 分页查询我开放的好友列表
     */
    @POST("api/subUserFriend/getSubUserFriendPageForOpen")
    Call<FriendListBean> postmyOpenFriendList(@QueryMap Map<String, Object> param);

    /**
     * 根据邮箱获取用户详情
     */
    @POST("api/user/getUserDetailByEmail")
    Call<HttpUserOtherBean> postGetUserDetailByEmail(@QueryMap Map<String, Object> param);

    /**
     * 添加房间
     */
    @POST("api/room/add")
    Call<AddRoomBean> postAddRoom(@QueryMap Map<String, Object> param);


    /**
     * 反馈
     */
    @POST("api/user/feedback")
    Call<FeedbackDataBean> postFeedback(@QueryMap Map<String, Object> param);

    /**
     * Fetches feedback records with GET api/user/getFeedbackList. Retrofit turns each map entry
     * into a query parameter and converts an Object value through its string converter, which by
     * default yields toString(), so a Long 42 is sent as 42. A null key or value makes Retrofit
     * reject the map with IllegalArgumentException while building the request; when the call is
     * enqueued, that reaches the callback's onFailure before anything is sent. The number of
     * feedback entries comes from the separate getFeedbackCount call.
     */
    @GET("api/user/getFeedbackList")
    Call<GetFeedBackDataBean> getFeedback(@QueryMap Map<String, Object> param);

    /**
     * 获取反馈数量
     */
    @GET("api/user/getFeedbackCount")
    Call<FeedbackDataCountBean> getFeedbackCount(@QueryMap Map<String, Object> param);

    /**
     * 修改反馈
     */
    @POST("api/user/feedback")
    Call<FeedbackDataBean> amendFeedback(@QueryMap Map<String, Object> param);

    /**
     * 更新房间
     */
    @POST("api/room/update")
    Call<UpdateRoomBean> postUpdateRoom(@QueryMap Map<String, Object> param);

    /**
     * 请求房间列表
     */
    @GET("api/room/list")
    Call<ListRoomBean> getListRoom(@QueryMap Map<String, Object> param);

    /**
     * 删除房间
     */
    @POST("api/room/delete")
    Call<DeleteRoomBean> postDeleteRoom(@QueryMap Map<String, Object> param);

    /**
     * 添加家庭
     */
    @POST("api/home/add")
    Call<AddFamilyBean> postAddFamily(@QueryMap Map<String, Object> param);

    /**
     * 获取家庭列表
     */
    @GET("api/home/list")
    Call<ListFamilyBean> getListFamily(@QueryMap Map<String, Object> param);

    /**
     * 修改用户资料
     */
    @POST("api/user/updateAccount")
    Call<BaseHttpBean> postUserInfo(@QueryMap Map<String, Object> param);

    /**
     * 修改家庭
     */
    @POST("api/home/update")
    Call<UpdateFamilyBean> postUpdateFamily(@QueryMap Map<String, Object> param);

    /**
     * 刷新TOKEN
     */
    @GET("api/user/refreshToken")
    Call<TokenBean> getToKen(@Query("appUserId")long appUserId,@Query("token") String token);

    /**
     * 绑定邮箱
     */
    @POST("api/user/bindEmail")
    Call<BindEmailBean> postBindEmail(@QueryMap Map<String, Object> param);

    /**
     * 第三方登录绑定
     */
    @POST("api/user/bindThird")
    Call<BindThirdBean> postBindThird(@QueryMap Map<String, Object> param);

    /**
     * 修改密码
     */
    @POST("api/user/updatePassword")
    Call<UpDatePwdBean> postUpdatePwd(@QueryMap Map<String, Object> param);

    /**
     * 更新子用户
     */
    @POST("api/subUser/update")
    Call<UpdateSubUserBean> postUpdateSubUser(@QueryMap Map<String, Object> param);

    /**
     * 删除家庭
     */
    @POST("api/home/delete")
    Call<DeleteFamilyBean> postDeleteFamily(@QueryMap Map<String, Object> param);

    /**
     * 刷新在线状态
     */
    @FormUrlEncoded
    @POST("api/user/refreshOnLineStatus")
    Call<OnLineStatusBean> refreshOnLineStatus(@FieldMap Map<String, Object> param);

    /**
     * 解绑第三方登录绑定
     */
    @POST("api/user/unbindThird")
    Call<UnbindThirdBean> postUnbindThird(@QueryMap Map<String, Object> param);

    /**
     * 获取绑定的第三方
     */
    @GET("api/user/bindThirdInfo")
    Call<BindThirdInfoHttpBean> getBindThirdInfo(@QueryMap Map<String, Object> param);

    /**
     * 请求注销用户
     */
    @POST("api/user/requestCancelAccount")
    Call<StopUserBean> postStopUser(@QueryMap Map<String, Object> param);

    /**
     * 上传一次血氧测量
     */
    @POST("api/bloodOxygen/add")
    Call<BaseHttpBean> postAddBloodOxygen(@QueryMap Map<String, Object> param);

    /**
     * 获取子用户列表
     */
    @GET("api/subUser/list")
    Call<ListSubUserBean> getListSubUser(@QueryMap Map<String, Object> param);

    /**
     * 删除子用户
     */
    @POST("api/subUser/delete")
    Call<DeleteSubUserBean> postDeleteSubUser(@QueryMap Map<String, Object> param);

    /**
     * 注册
     */
    @POST("api/user/register")
    Call<RegisteredBean> postRegisteredUser(@QueryMap Map<String, String> param);

    /**
     * Sends the forgot-password email via POST api/user/sendEmailByForgetPassword. Like
     * postRegisteredUser, postForgetPwd and the check-code calls, it takes a Map<String, String>,
     * so callers must turn numeric values into strings themselves before putting them in. The
     * entries still travel as URL query parameters, not as a form body. The reply is read as
     * SendEmailBean, a type separate from the ForgetPwdBean returned by api/user/resetPassword.
     */
    @POST("api/user/sendEmailByForgetPassword")
    Call<SendEmailBean> postSendEmail(@QueryMap Map<String, String> param);

    /**
     * 忘记密码
     */
    @POST("api/user/resetPassword")
    Call<ForgetPwdBean> postForgetPwd(@QueryMap Map<String, String> param);

    /**
     * 登录
     */
    @POST("api/user/login")
    Call<LoginBean> postLoginUser(@QueryMap Map<String, Object> param);

    /**
     * 第三方登录
     */
    @POST("api/user/thirdLogin")
    Call<LoginBean> postThirdLoginUser(@QueryMap Map<String, Object> param);

    /**
     * 添加子用户
     */
    @POST("api/subUser/add")
    Call<SubUserDataBean> postAddSubUser(@QueryMap Map<String, Object> param);

    /**
     * 验证验证码
     */
    @POST("api/checkCode/check")
    Call<BaseHttpBean> postCheckCode(@QueryMap Map<String, String> param);

    /**
     * 发送验证码
     */
    @POST("api/checkCode/send")
    Call<BaseHttpBean> postSendCode(@QueryMap Map<String, String> param);

    /**
     * 添加好友
     */
    @POST("api/subUserFriend/saveSubUserFriend")
    Call<AddFriendBean> postAddfriend(@QueryMap Map<String, Object> param);

}
