/*
 * Retrofit endpoints for login with a verification code, VIP information, the app message accept
 * setting, and alias unbinding.
 */
package com.quavira.android.core.http.service;

import com.quavira.android.core.domain.model.ResultBody;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 用户
 */
public interface UserService {

    /**
     * The Field annotation here is Retrofit's form field, not the project's column annotation of
     * the same name; FormUrlEncoded is required for it to be used.
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Observable<ResultBody> sendVerifyCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/loginByVerifyCode")
    Observable<ResultBody> loginByVerifyCode(@Field("phone") String phone, @Field("code") String code, @Field("clientId") String clientId);

    @GET("user/getVipInfo")
    Observable<ResultBody> getVipInfo();

    @GET("user/selectuservip")
    Observable<ResultBody> selectuservip();

    @GET("user/getAppMsgAccpet")
    Observable<ResultBody> getAppMsgAccpet();

    /**
     * accept is sent as an integer form field.
     */
    @FormUrlEncoded
    @POST("user/setAppMsgAccpet")
    Observable<ResultBody> setAppMsgAccpet(@Field("accept") int accept);

    @FormUrlEncoded
    @POST("user/unbindAlias")
    Observable<ResultBody> unbindAlias(@Field("clientId") String clientId);
}
