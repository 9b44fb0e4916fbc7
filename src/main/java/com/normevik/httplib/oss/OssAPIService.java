/*
 * Declares the multipart upload: token and appUserId go as query parameters and the file as one
 * part. The reply is a raw ResponseBody, left for the caller to parse.
 */
package com.normevik.httplib.oss;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 经服务器上传文件
 */
interface OssAPIService {

    @Multipart
    @POST("api/oss/uploadFile")
    Call<ResponseBody> postUploadFile(@Query("token") String token, @Query("appUserId") long appUserId,
                                      @Part MultipartBody.Part file);
}
