/*
 * Retrofit endpoints for the home carousel and the latest app version; each returns the common
 * reply type the proxy expects.
 */
package com.quavira.android.core.http.service;

import com.quavira.android.core.domain.model.ResultBody;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * 首页
 */
public interface HomeService {

    @GET("home/getCaroByNum")
    Observable<ResultBody> getCaroByNum();

    /**
     * 最新版本: data {versionName, downloadUrl, updateContent}
     */
    @GET("app/version")
    Observable<ResultBody> checkVersion();
}
